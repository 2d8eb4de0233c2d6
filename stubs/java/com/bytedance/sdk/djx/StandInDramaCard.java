// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// a drama card: a plain view naming the drama that starts and pauses; a tap goes to the app's
// click listener.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaCardListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;

import java.util.HashMap;
import java.util.Map;

final class StandInDramaCard implements IDJXElement {
    private final DJXDrama mDrama;
    private final IDJXDramaCardListener mListener;
    private final TextView mView;
    private boolean mPlaying;
    private boolean mStarted;
    private boolean mDestroyed;

    StandInDramaCard(Context context, int dramaId, DJXWidgetDramaCardParams params) {
        mDrama = new DJXDrama(dramaId, "短剧 " + dramaId, StandInDramaFactory.EPISODES);
        mListener = params.getListener();
        mView = new TextView(context);
        mView.setGravity(Gravity.CENTER);
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.DKGRAY);
        if (params.getClickListener() != null) {
            mView.setOnClickListener(params.getClickListener());
        }
        showState();
    }

    @Override
    public void start() {
        if (mPlaying || mDestroyed) {
            return;
        }
        mPlaying = true;
        showState();
        if (mListener != null) {
            if (mStarted) {
                mListener.onDJXVideoContinue(data());
            } else {
                mListener.onDJXVideoPlay(data());
            }
        }
        mStarted = true;
    }

    @Override
    public void pause() {
        if (!mPlaying) {
            return;
        }
        mPlaying = false;
        showState();
        if (mListener != null) {
            mListener.onDJXVideoPause(data());
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void destroy() {
        mPlaying = false;
        mDestroyed = true;
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public DJXDrama getDrama() {
        return mDrama;
    }

    private void showState() {
        mView.setText(mDrama.getTitle() + " 第1集 " + (mPlaying ? "播放中" : "已暂停"));
    }

    /**
     * Always reports episode 1 and never advances or finishes, so onDJXVideoCompletion and
     * onDJXVideoOver are never called, where a real card's video plays to its end.
     */
    private Map<String, Object> data() {
        Map<String, Object> data = new HashMap<>();
        data.put("drama_id", mDrama.getId());
        data.put("index", 1);
        return data;
    }
}
