// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served; needs the vendor's servers):
// init and start, which reports success once init ran; isSdkReady afterwards.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static TTAdConfig sConfig;
    private static boolean sReady;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /** Answers on the main looper: success after init, else fail. */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sConfig == null) {
                callback.fail(4000, "TTAdSdk.init was not called");
                return;
            }
            sReady = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
