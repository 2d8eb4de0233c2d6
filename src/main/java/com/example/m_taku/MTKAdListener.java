/*
 * Defines the callbacks that report each stage of an ad request, from load through show, click,
 * close and reward. It also defines a do-nothing adapter with one process-wide default instance.
 * Callers either implement AdListener in full or extend AdAdapter and override only the stages
 * they need. The only shared state is the adapter's default instance.
 */
package com.example.m_taku;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Holds the ad callback interface of MTKinitAD and its no-op adapter. It cannot be instantiated.
 * Every callback gets the scene, a reason text and the extra params of the request.
 */
public class MTKAdListener {

    /**
     * Throws even when the constructor is reached by reflection, so the outer class serves only as
     * a namespace for its nested types.
     */
    private MTKAdListener() {
        throw new UnsupportedOperationException("Cannot instantiate utility class");
    }

    public interface AdListener {
        void onAdLoadSuccess(ATAdInfo atAdInfo, String scene, String reason, Map<String, String> params);

        /**
         * adError may be null when the ad could not be requested at all.
         */
        void onAdLoadError(AdError adError, String scene, String reason, Map<String, String> params);

        void onAdShown(ATAdInfo atAdInfo, String scene, String reason, Map<String, String> params);

        void onAdClosed(ATAdInfo atAdInfo, String scene, String reason, Map<String, String> params);

        void onAdClicked(ATAdInfo atAdInfo, String scene, String reason, Map<String, String> params);

        void onAdRewarded(ATAdInfo atAdInfo, String scene, String reason, Map<String, String> params);
    }

    public static class AdAdapter implements AdListener {
        /**
         * Declared volatile so that a thread seeing it as non-null also sees a fully constructed
         * adapter, which the double-checked locking below relies on.
         */
        private static volatile AdAdapter sDefaultInstance;

        /**
         * Creates the plain adapter on first use. The second null check inside the lock stops two
         * racing threads from each creating one.
         */
        public static AdAdapter getDefaultInstance() {
            if (sDefaultInstance == null) {
                synchronized (AdAdapter.class) {
                    if (sDefaultInstance == null) {
                        sDefaultInstance = new AdAdapter();
                    }
                }
            }
            return sDefaultInstance;
        }

        public static void setDefaultInstance(AdAdapter instance) {
            // A null argument is ignored and the current default is kept.
            if (instance != null) {
                // If a replacement is set before the first get, the plain adapter is never
                // created.
                sDefaultInstance = instance;
            }
        }

        @Override
        public void onAdLoadSuccess(ATAdInfo atAdInfo, String scene, String reason, Map<String, String> params) {
            // 默认实现为空
        }

        @Override
        public void onAdLoadError(AdError adError, String scene, String reason, Map<String, String> params) {
            // 默认实现为空
        }

        @Override
        public void onAdShown(ATAdInfo atAdInfo, String scene, String reason, Map<String, String> params) {
            // 默认实现为空
        }

        @Override
        public void onAdClosed(ATAdInfo atAdInfo, String scene, String reason, Map<String, String> params) {
            // 默认实现为空
        }

        @Override
        public void onAdClicked(ATAdInfo atAdInfo, String scene, String reason, Map<String, String> params) {
            // 默认实现为空
        }

        @Override
        public void onAdRewarded(ATAdInfo atAdInfo, String scene, String reason, Map<String, String> params) {
            // 默认实现为空
        }
    }
}
