// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served; needs the vendor's servers):
// privacy switches for mediated ad networks.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }
}
