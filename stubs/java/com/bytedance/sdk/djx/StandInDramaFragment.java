// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// the drama screen. A plain view says which drama and episode plays and has a "下一集" button;
// playback is a one-second tick up to EPISODE_MS per episode, then the next episode follows.
// Episodes past the free ones go through the app's unlock flow (unlockFlowStart -> the app's
// UnlockCallback.onConfirm -> showCustomAd -> the app's CustomAdCallback -> unlockFlowEnd) and
// play once the app's ad is verified.
package com.bytedance.sdk.djx;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

public class StandInDramaFragment extends Fragment implements IDJXWidget {
    static final long EPISODE_MS = 60_000;
    private static final long TICK_MS = 1_000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private final BitSet mUnlocked = new BitSet();
    private DJXWidgetDramaDetailParams mParams;
    private DJXDramaDetailConfig mConfig;
    private DJXDrama mDrama;
    private TextView mStatus;
    private Button mNext;
    private FrameLayout mCustomContainer;
    private boolean mCustomViewCreated;
    /** The episode on screen (1-based), 0 before the first. */
    private int mEpisode;
    private long mProgress;
    private boolean mPlaying;
    private boolean mEpisodeStarted;
    private boolean mStarted;
    /** The episode waiting for its unlock, 0 when no unlock flow runs. */
    private int mPendingEpisode;
    private DJXDramaUnlockInfo mPendingUnlock;

    /** Public for the fragment manager; a screen made this way (after a restore) has no drama. */
    public StandInDramaFragment() {
    }

    static StandInDramaFragment newInstance(DJXWidgetDramaDetailParams params) {
        StandInDramaFragment fragment = new StandInDramaFragment();
        fragment.mParams = params;
        fragment.mConfig = params.getConfig();
        fragment.mDrama = new DJXDrama(params.getDramaId(), "短剧 " + params.getDramaId(), StandInDramaFactory.EPISODES);
        if (fragment.mConfig != null) {
            fragment.mUnlocked.set(1, Math.max(1, fragment.mConfig.getFreeSet() + 1));
        }
        return fragment;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void openDramaGallery() {
        Context context = getContext();
        if (context == null || mDrama == null) {
            return;
        }
        String[] items = new String[mDrama.getTotal()];
        for (int i = 0; i < items.length; i++) {
            items[i] = "第" + (i + 1) + "集" + (mUnlocked.get(i + 1) ? "" : "（未解锁）");
        }
        new AlertDialog.Builder(context)
                .setTitle(mDrama.getTitle())
                .setItems(items, (dialog, which) -> playEpisode(which + 1))
                .show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        if (mDrama == null) {
            root.addView(text(context, "没有可播放的短剧"));
            return root;
        }
        if (mConfig != null && !mConfig.isHideBack()) {
            Button back = new Button(context);
            back.setText("返回");
            back.setOnClickListener(v -> {
                if (mConfig.getBackListener() != null) {
                    mConfig.getBackListener().onClick(v);
                }
            });
            root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (mConfig == null || !mConfig.isHideTopInfo()) {
            root.addView(text(context, mDrama.getTitle()));
        }
        mStatus = text(context, "");
        root.addView(mStatus);
        mNext = new Button(context);
        mNext.setText("下一集");
        mNext.setOnClickListener(v -> playEpisode(mEpisode + 1));
        root.addView(mNext, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCustomContainer = new FrameLayout(context);
        root.addView(mCustomContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        showStatus();
        return root;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDrama == null) {
            return;
        }
        if (!mStarted) {
            mStarted = true;
            int start = Math.max(1, Math.min(mParams.getIndex(), mDrama.getTotal()));
            if (mUnlocked.get(start)) {
                // Like a real player: playback begins once the player's view is on screen.
                requireView().post(() -> show(start, mParams.getCurrentDuration()));
            } else {
                startUnlock(start);
            }
        } else if (mEpisode > 0 && mPendingEpisode == 0) {
            play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacks(mTick);
        mPlaying = false;
        mStatus = null;
        mNext = null;
        mCustomContainer = null;
    }

    /** Goes to an episode: at once when it is unlocked, else through the app's unlock flow. */
    void playEpisode(int episode) {
        if (mDrama == null || episode < 1 || episode > mDrama.getTotal() || mPendingEpisode != 0) {
            return;
        }
        if (mUnlocked.get(episode)) {
            show(episode, 0);
        } else {
            startUnlock(episode);
        }
    }

    private void show(int episode, long progress) {
        mHandler.removeCallbacks(mTick);
        mPlaying = false;
        mEpisode = episode;
        mProgress = progress;
        mEpisodeStarted = false;
        IDJXDramaListener listener = listener();
        if (listener != null && !mCustomViewCreated && mCustomContainer != null) {
            mCustomViewCreated = true;
            View custom = listener.createCustomView(mCustomContainer, data(episode));
            if (custom != null) {
                mCustomContainer.addView(custom);
            }
        }
        if (listener != null) {
            listener.onDJXPageChange(episode, data(episode));
        }
        showStatus();
        if (isResumed()) {
            play();
        }
    }

    private void play() {
        if (mPlaying || mEpisode == 0) {
            return;
        }
        mPlaying = true;
        showStatus();
        IDJXDramaListener listener = listener();
        if (listener != null) {
            if (mEpisodeStarted) {
                listener.onDJXVideoContinue(data(mEpisode));
            } else {
                listener.onDJXVideoPlay(data(mEpisode));
            }
        }
        mEpisodeStarted = true;
        mHandler.postDelayed(mTick, TICK_MS);
    }

    private void pausePlayback() {
        mHandler.removeCallbacks(mTick);
        if (!mPlaying) {
            return;
        }
        mPlaying = false;
        showStatus();
        if (listener() != null) {
            listener().onDJXVideoPause(data(mEpisode));
        }
    }

    private void tick() {
        if (!mPlaying) {
            return;
        }
        mProgress = Math.min(mProgress + TICK_MS, EPISODE_MS);
        IDJXDramaListener listener = listener();
        if (listener != null) {
            listener.onDurationChange(mProgress);
        }
        if (mProgress < EPISODE_MS) {
            mHandler.postDelayed(mTick, TICK_MS);
            return;
        }
        mPlaying = false;
        if (listener != null) {
            listener.onDJXVideoCompletion(data(mEpisode));
        }
        if (mEpisode < mDrama.getTotal()) {
            playEpisode(mEpisode + 1);
        } else {
            if (listener != null) {
                listener.onDJXVideoOver(data(mEpisode));
            }
            showStatus();
        }
    }

    private void startUnlock(int episode) {
        IDJXDramaUnlockListener unlockListener = mConfig == null ? null : mConfig.getUnlockListener();
        if (unlockListener == null) {
            return;
        }
        pausePlayback();
        mPendingEpisode = episode;
        mPendingUnlock = null;
        showStatus();
        unlockListener.unlockFlowStart(mDrama, info -> onMain(() -> confirmUnlock(info)), data(episode));
    }

    private void confirmUnlock(DJXDramaUnlockInfo info) {
        if (mPendingEpisode == 0 || mPendingUnlock != null) {
            return;
        }
        if (info == null || info.isCancelUnlock()) {
            endUnlock(IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL);
            return;
        }
        mPendingUnlock = info;
        mConfig.getUnlockListener().showCustomAd(mDrama, new IDJXDramaUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String adId) {
            }

            @Override
            public void onRewardVerify(DJXRewardAdResult result) {
                onMain(() -> rewardVerified(info, result != null && result.isVerify()));
            }

            @Override
            public void onError() {
                onMain(() -> {
                    if (mPendingUnlock == info) {
                        endUnlock(IDJXDramaUnlockListener.UnlockErrorStatus.AD_ERROR);
                    }
                });
            }
        });
    }

    /** Only the first answer for an unlock counts; later ones (the app may send two) are ignored. */
    private void rewardVerified(DJXDramaUnlockInfo info, boolean verified) {
        if (mPendingUnlock != info) {
            return;
        }
        int episode = mPendingEpisode;
        if (!verified) {
            endUnlock(IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED);
            return;
        }
        mUnlocked.set(episode, Math.min(episode + Math.max(1, info.getLockSet()), mDrama.getTotal() + 1));
        endUnlock(null);
        show(episode, 0);
    }

    private void endUnlock(IDJXDramaUnlockListener.UnlockErrorStatus status) {
        Map<String, Object> data = data(mPendingEpisode);
        mPendingEpisode = 0;
        mPendingUnlock = null;
        mConfig.getUnlockListener().unlockFlowEnd(mDrama, status, data);
        showStatus();
        if (status != null && isResumed()) {
            play();
        }
    }

    private IDJXDramaListener listener() {
        return mConfig == null ? null : mConfig.getListener();
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    private void showStatus() {
        if (mStatus == null) {
            return;
        }
        String text;
        if (mPendingEpisode != 0) {
            text = "第" + mPendingEpisode + "集 未解锁，等待解锁";
        } else if (mEpisode == 0) {
            text = "准备播放";
        } else {
            text = "第" + mEpisode + "集 " + (mPlaying ? "播放中" : "已暂停");
        }
        mStatus.setText(mDrama.getTitle() + " " + text);
        mNext.setEnabled(mEpisode < mDrama.getTotal());
    }

    private Map<String, Object> data(int episode) {
        Map<String, Object> data = new HashMap<>();
        data.put("drama_id", mDrama.getId());
        data.put("index", episode);
        data.put("title", mDrama.getTitle());
        data.put("total", mDrama.getTotal());
        // Every drama reports status 0 here, where the SDK reports each drama's own status.
        data.put("status", 0);
        data.put("icpNumber", "");
        return data;
    }
}
