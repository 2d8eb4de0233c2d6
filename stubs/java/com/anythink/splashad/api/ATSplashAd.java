// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// a splash ad. show() puts a plain labelled view into the given container, then reports shown
// and dismissed (each posted to the main looper) and takes the view away again.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;

public class ATSplashAd {
    private final ATStandIn.Slot mSlot;
    private final ATSplashExListener mListener;

    /** fetchAdTimeout (ms) never runs out here: the stand-in answers on the next main-looper turn. */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        mSlot = new ATStandIn.Slot(placementId, "splash");
        mListener = listener;
    }

    public void loadAd() {
        mSlot.load(() -> {
            if (mListener != null) {
                mListener.onAdLoaded(false);
            }
        }, error -> {
            if (mListener != null) {
                mListener.onNoAdError(error);
            }
        });
    }

    public boolean isAdReady() {
        return mSlot.isReady();
    }

    public ATAdStatusInfo checkAdStatus() {
        return mSlot.status();
    }

    /**
     * Puts up a plain label, then reports onAdShow and onAdDismiss on consecutive main-looper
     * turns with no countdown or skip button, where the SDK's splash ad stays on screen until the
     * user skips it or its countdown ends; the activity argument goes unused.
     */
    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = mSlot.take();
        if (info == null) {
            return;
        }
        View label = null;
        if (container != null) {
            label = ATStandIn.label(container.getContext(), "开屏广告");
            label.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAdClick(info);
                }
            });
            container.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        View shown = label;
        ATStandIn.post(() -> {
            if (mListener != null) {
                mListener.onAdShow(info);
            }
        });
        ATStandIn.post(() -> {
            ATStandIn.remove(shown);
            if (mListener != null) {
                mListener.onAdDismiss(info, new ATSplashAdExtraInfo());
            }
        });
    }
}
