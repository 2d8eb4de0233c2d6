// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// the app's part in unlocking an episode. The screen calls unlockFlowStart; the app answers
// through UnlockCallback.onConfirm; the screen then asks the app to show its ad (showCustomAd);
// the app reports the ad's outcome through CustomAdCallback; unlockFlowEnd closes the flow with
// null on success or the reason it failed.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> data);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, ?> data);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo unlockInfo);
    }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);

        void onError();
    }

    enum UnlockErrorStatus {
        /** The app cancelled the unlock in onConfirm. */
        USER_CANCEL,
        /** The ad failed or was closed before its reward. */
        AD_ERROR,
        /** The ad ended without a verified reward. */
        REWARD_NOT_VERIFIED
    }
}
