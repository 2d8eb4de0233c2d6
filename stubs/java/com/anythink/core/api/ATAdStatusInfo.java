// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// a placement's state as returned by checkAdStatus().
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean mReady;
    private final ATAdInfo mTopAdInfo;

    public ATAdStatusInfo(boolean ready, ATAdInfo topAdInfo) {
        mReady = ready;
        mTopAdInfo = topAdInfo;
    }

    public boolean isReady() {
        return mReady;
    }

    /** The ready ad's info, null when none is ready. */
    public ATAdInfo getATTopAdInfo() {
        return mTopAdInfo;
    }
}
