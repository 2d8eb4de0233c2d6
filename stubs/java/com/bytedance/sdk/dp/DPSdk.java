// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served; needs the vendor's servers):
// init and start (which reports success once init ran), and the widget factory.
package com.bytedance.sdk.dp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new StandInDPFactory();
    private static boolean sInitialised;

    private DPSdk() {
    }

    public static void init(Application application, String configFile, DPSdkConfig config) {
        sInitialised = application != null;
    }

    /** Answers on the main looper: success after init, else a failure. */
    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sInitialised) {
                listener.onStartComplete(true, "success");
            } else {
                listener.onStartComplete(false, "DPSdk.init was not called");
            }
        });
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }
}
