// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// SDK options; the stand-in has no debug log and no new-user offers, so it keeps none of them.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {

    public static class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
