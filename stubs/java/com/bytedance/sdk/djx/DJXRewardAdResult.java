// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// the outcome of the app's own unlock ad.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    private final boolean mVerify;

    public DJXRewardAdResult(boolean verify) {
        mVerify = verify;
    }

    /** True when the user earned the reward, so the episodes unlock. */
    public boolean isVerify() {
        return mVerify;
    }
}
