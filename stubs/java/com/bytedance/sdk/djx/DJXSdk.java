// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// init and start (which reports success once init ran), and the widget factory.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;

public final class DJXSdk {
    private static final IDJXWidgetFactory FACTORY = new StandInDramaFactory();
    private static Context sContext;

    private DJXSdk() {
    }

    /**
     * Keeps only the context: configFile and config are ignored, where the SDK takes its settings
     * from them.
     */
    public static void init(Context context, String configFile, DJXSdkConfig config) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Answers on the main looper: success after init, else a failure. */
    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sContext == null) {
                listener.onStartComplete(false, "DJXSdk.init was not called", new DJXError(-1, "not initialised"));
            } else {
                listener.onStartComplete(true, "success", null);
            }
        });
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    static Context context() {
        return sContext;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }
}
