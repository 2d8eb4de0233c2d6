// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served; needs the vendor's servers):
// SDK options; the stand-in has no A/B tests, keep-alive or "luck" rewards, so it keeps only the
// privacy controller.
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    private IDPPrivacyController mPrivacyController;

    public void setPrivacyController(IDPPrivacyController privacyController) {
        mPrivacyController = privacyController;
    }

    public static class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder disableABTest(boolean disable) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public Builder aliveSeconds(int seconds) {
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }

    public static class LuckConfig {
        public LuckConfig application(Application application) {
            return this;
        }

        public LuckConfig enableLuck(boolean enable) {
            return this;
        }
    }
}
