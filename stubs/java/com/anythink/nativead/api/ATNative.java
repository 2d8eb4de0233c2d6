// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// requests native ads for one placement; getNativeAd() hands out the loaded ad once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final ATStandIn.Slot mSlot;
    private final ATNativeNetworkListener mListener;
    private final Map<String, Object> mLocalExtra = new HashMap<>();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mSlot = new ATStandIn.Slot(placementId, "native");
        mListener = listener;
    }

    /**
     * Kept but never sent in this stub; the SDK passes these extras with the ad request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra.clear();
        if (localExtra != null) {
            mLocalExtra.putAll(localExtra);
        }
    }

    public void makeAdRequest() {
        mSlot.load(() -> {
            if (mListener != null) {
                mListener.onNativeAdLoaded();
            }
        }, error -> {
            if (mListener != null) {
                mListener.onNativeAdLoadFail(error);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return mSlot.status();
    }

    /** The loaded ad, or null when none is loaded (each loaded ad is handed out once). */
    public NativeAd getNativeAd() {
        ATAdInfo info = mSlot.take();
        return info == null ? null : new NativeAd(info);
    }
}
