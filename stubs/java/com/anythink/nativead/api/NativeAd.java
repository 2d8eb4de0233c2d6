// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// one loaded native ad. It renders as a plain labelled view with a close button ("×"); once
// prepared it reports its impression, taps as clicks and the close button to the dislike listener.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

public class NativeAd {
    private final ATAdInfo mAdInfo;
    private ATNativeEventListener mEventListener;
    private ATNativeDislikeListener mDislikeListener;
    private ATNativeAdView mAdView;
    private boolean mImpressed;

    NativeAd(ATAdInfo adInfo) {
        mAdInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        mEventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        mDislikeListener = listener;
    }

    /** Template ads: the SDK draws the ad into the container given to renderAdContainer. */
    public boolean isNativeExpress() {
        // Always true in this stub; the SDK answers per loaded ad, and gives false for ads the app
        // renders itself.
        return true;
    }

    public void renderAdContainer(ATNativeAdView adView, View selfRenderView) {
        mAdView = adView;
        adView.removeAllViews();
        LinearLayout row = new LinearLayout(adView.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView label = ATStandIn.label(adView.getContext(), "原生广告");
        label.setOnClickListener(v -> {
            if (mEventListener != null) {
                mEventListener.onAdClicked(adView, mAdInfo);
            }
        });
        row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = ATStandIn.label(adView.getContext(), "×");
        close.setOnClickListener(v -> {
            if (mDislikeListener != null) {
                mDislikeListener.onAdCloseButtonClick(adView, mAdInfo);
            }
        });
        row.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.addView(row, new ATNativeAdView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Binds the ad to its view; the impression is reported once, on the main looper. */
    public void prepare(ATNativeAdView adView, ATNativePrepareInfo prepareInfo) {
        mAdView = adView;
        if (mImpressed) {
            return;
        }
        mImpressed = true;
        ATStandIn.post(() -> {
            if (mEventListener != null && mAdView != null) {
                mEventListener.onAdImpressed(mAdView, mAdInfo);
            }
        });
    }

    public void onResume() {
    }

    /** Removes the ad from its view and drops the listeners (the misspelling is the SDK's). */
    public void destory() {
        if (mAdView != null) {
            mAdView.removeAllViews();
            mAdView = null;
        }
        mEventListener = null;
        mDislikeListener = null;
    }
}
