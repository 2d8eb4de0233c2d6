// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// an interstitial. show() covers the activity with a plain labelled view, then reports shown and
// closed (each posted to the main looper) and takes the view away again.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;

public class ATInterstitial {
    private final ATStandIn.Slot mSlot;
    private ATInterstitialListener mListener;

    public ATInterstitial(Context context, String placementId) {
        mSlot = new ATStandIn.Slot(placementId, "interstitial");
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        mSlot.load(() -> {
            if (mListener != null) {
                mListener.onInterstitialAdLoaded();
            }
        }, error -> {
            if (mListener != null) {
                mListener.onInterstitialAdLoadFail(error);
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
        View overlay = ATStandIn.overlay(activity, "插屏广告");
        if (overlay != null) {
            overlay.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onInterstitialAdClicked(info);
                }
            });
        }
        ATStandIn.post(() -> {
            if (mListener != null) {
                mListener.onInterstitialAdShow(info);
            }
        });
        // Close is posted right behind show, with no viewer action; the SDK reports close only
        // when the viewer dismisses the ad.
        ATStandIn.post(() -> {
            ATStandIn.remove(overlay);
            if (mListener != null) {
                mListener.onInterstitialAdClose(info);
            }
        });
    }
}
