// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// the app's answer to an unlock request: how many episodes one unlock opens, by which method, or
// that the unlock is cancelled.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    private final long mDramaId;
    private final int mLockSet;
    private final DJXDramaUnlockMethod mMethod;
    private final boolean mCancelUnlock;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock) {
        mDramaId = dramaId;
        mLockSet = lockSet;
        mMethod = method;
        mCancelUnlock = cancelUnlock;
    }

    public int getLockSet() {
        return mLockSet;
    }

    public boolean isCancelUnlock() {
        return mCancelUnlock;
    }

    @Override
    public String toString() {
        return "DJXDramaUnlockInfo{dramaId=" + mDramaId + ", lockSet=" + mLockSet + ", method=" + mMethod + ", cancel=" + mCancelUnlock + "}";
    }
}
