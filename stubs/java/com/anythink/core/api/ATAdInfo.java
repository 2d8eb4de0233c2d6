// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// what one ad reports about itself.
package com.anythink.core.api;

public class ATAdInfo {
    private final String mPlacementId;
    private final double mEcpm;
    private final String mNetworkName;
    private final String mShowId;

    public ATAdInfo(String placementId, double ecpm, String networkName, String showId) {
        mPlacementId = placementId;
        mEcpm = ecpm;
        mNetworkName = networkName;
        mShowId = showId;
    }

    public double getEcpm() {
        return mEcpm;
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    /**
     * Same value as getPlacementId() in this stub; the SDK returns the ad network's own placement
     * id.
     */
    public String getNetworkPlacementId() {
        return mPlacementId;
    }

    public String getNetworkName() {
        return mNetworkName;
    }

    public String getShowId() {
        return mShowId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + mPlacementId + ", ecpm=" + mEcpm + ", network=" + mNetworkName + ", showId=" + mShowId + "}";
    }
}
