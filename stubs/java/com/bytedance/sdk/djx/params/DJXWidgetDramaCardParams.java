// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// options of a drama card. The stand-in card has no sound, replay or timeline, so only the tap
// listener, the event listener and autoPlay are kept.
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaCardListener;

public class DJXWidgetDramaCardParams {
    private View.OnClickListener mClickListener;
    private IDJXDramaCardListener mListener;
    private boolean mAutoPlay = true;

    public static DJXWidgetDramaCardParams obtain() {
        return new DJXWidgetDramaCardParams();
    }

    public DJXWidgetDramaCardParams width(int widthDp) {
        return this;
    }

    public DJXWidgetDramaCardParams hideSoundButton(boolean hide) {
        return this;
    }

    public DJXWidgetDramaCardParams hideReplayButton(boolean hide) {
        return this;
    }

    public DJXWidgetDramaCardParams muteDefault(boolean mute) {
        return this;
    }

    public DJXWidgetDramaCardParams looping(boolean looping) {
        return this;
    }

    public DJXWidgetDramaCardParams autoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public DJXWidgetDramaCardParams clickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    public DJXWidgetDramaCardParams listener(IDJXDramaCardListener listener) {
        mListener = listener;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public IDJXDramaCardListener getListener() {
        return mListener;
    }

    public boolean isAutoPlay() {
        return mAutoPlay;
    }
}
