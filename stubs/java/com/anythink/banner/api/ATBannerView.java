// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// a banner view. A load shows a plain labelled view inside it, then reports loaded and shown;
// tapping it reports a click.
package com.anythink.banner.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;

public class ATBannerView extends FrameLayout {
    private ATStandIn.Slot mSlot = new ATStandIn.Slot(null, "banner");
    private ATBannerListener mListener;
    private ATAdInfo mShown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        mSlot = new ATStandIn.Slot(placementId, "banner");
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    /**
     * This view never refreshes itself, so the auto-refresh callbacks are never called; the SDK's
     * banner can reload on a timer set for its placement.
     */
    public void loadAd() {
        mSlot.load(() -> {
            mShown = mSlot.status().getATTopAdInfo();
            removeAllViews();
            addView(ATStandIn.label(getContext(), "横幅广告"), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            getChildAt(0).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onBannerClicked(mShown);
                }
            });
            if (mListener != null) {
                mListener.onBannerLoaded();
            }
            ATStandIn.post(() -> {
                if (mListener != null && mShown != null) {
                    mListener.onBannerShow(mShown);
                }
            });
        }, error -> {
            if (mListener != null) {
                mListener.onBannerFailed(error);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return mSlot.status();
    }

    public void destroy() {
        mListener = null;
        mShown = null;
        mSlot.clear();
        removeAllViews();
    }
}
