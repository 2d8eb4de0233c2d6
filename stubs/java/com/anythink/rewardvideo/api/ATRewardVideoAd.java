// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// a rewarded video. show() covers the activity with a plain labelled view and plays it through:
// play start, play end, reward, close (each posted to the main looper; end and reward after
// ATStandIn.watchMs, close after twice that), then takes the view away.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;

import java.util.HashMap;
import java.util.Map;

public class ATRewardVideoAd {
    private final ATStandIn.Slot mSlot;
    private final Map<String, Object> mLocalExtra = new HashMap<>();
    private ATRewardVideoListener mListener;

    public ATRewardVideoAd(Context context, String placementId) {
        mSlot = new ATStandIn.Slot(placementId, "rewardvideo");
    }

    /** Extra data for the load request (user_id, user_custom_data for the reward callback). */
    public void setLocalExtra(Map<String, Object> localExtra) {
        // Kept but never read in this stub; the SDK sends these extras with the load request.
        mLocalExtra.clear();
        if (localExtra != null) {
            mLocalExtra.putAll(localExtra);
        }
    }

    public void setAdListener(ATRewardVideoListener listener) {
        mListener = listener;
    }

    public void load() {
        mSlot.load(() -> {
            if (mListener != null) {
                mListener.onRewardedVideoAdLoaded();
            }
        }, error -> {
            if (mListener != null) {
                mListener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public boolean isAdReady() {
        return mSlot.isReady();
    }

    public ATAdStatusInfo checkAdStatus() {
        return mSlot.status();
    }

    public void show(Activity activity) {
        ATAdInfo info = mSlot.take();
        if (info == null) {
            return;
        }
        View overlay = ATStandIn.overlay(activity, "激励视频广告");
        if (overlay != null) {
            overlay.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRewardedVideoAdPlayClicked(info);
                }
            });
        }
        ATStandIn.post(() -> {
            if (mListener != null) {
                mListener.onRewardedVideoAdPlayStart(info);
            }
        });
        if (!ATStandIn.closeEarly) {
            ATStandIn.post(() -> {
                if (mListener != null) {
                    mListener.onRewardedVideoAdPlayEnd(info);
                }
            }, ATStandIn.watchMs);
            ATStandIn.post(() -> {
                if (mListener != null) {
                    mListener.onReward(info);
                }
            }, ATStandIn.watchMs);
        }
        // Closes by itself after twice watchMs with no viewer action; the SDK reports close only
        // when the viewer dismisses the ad.
        ATStandIn.post(() -> {
            ATStandIn.remove(overlay);
            if (mListener != null) {
                mListener.onRewardedVideoAdClosed(info);
            }
        }, 2 * ATStandIn.watchMs);
    }
}
