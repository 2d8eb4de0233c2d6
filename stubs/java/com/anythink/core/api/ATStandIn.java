// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// shared by the stand-in ads. Loads succeed (or, with failLoads, fail) on the main looper like a
// real asynchronous load, and shows call the listeners in a real ad's order, one post each.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.UUID;
import java.util.function.Consumer;

public final class ATStandIn {
    /** Set to true (a test's error path) to make every following load fail. */
    public static boolean failLoads = false;
    /** The eCPM every stand-in ad reports. */
    public static double ecpm = 10.0;
    /** How long (ms) a rewarded video plays before its reward, and again before the viewer closes it; 0 = at once. */
    public static long watchMs = 0;
    /** Set to true (a test's error path) to have the viewer close every following rewarded video before its reward. */
    public static boolean closeEarly = false;

    private ATStandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void post(Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }

    /** A plain labelled view standing for the ad's creative. */
    public static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(Color.LTGRAY);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        return label;
    }

    /** Covers the activity's content with a label while a full-screen ad shows; null without content. */
    public static View overlay(Activity activity, String text) {
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return null;
        }
        TextView label = label(activity, text);
        label.setClickable(true);
        ((ViewGroup) content).addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return label;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Load state of one ad placement: idle, loading, or holding a ready ad until it is shown. */
    public static final class Slot {
        private final String mPlacementId;
        private final String mFormat;
        private boolean mLoading;
        private ATAdInfo mReady;

        public Slot(String placementId, String format) {
            mPlacementId = placementId;
            mFormat = format;
        }

        /** Ignored while a load runs; a ready ad is reported as loaded again. */
        public void load(Runnable onLoaded, Consumer<AdError> onFailed) {
            if (mLoading) {
                return;
            }
            mLoading = true;
            post(() -> {
                mLoading = false;
                // Loads fail only when failLoads is set. Otherwise they always succeed after one
                // main-looper post, with no network request and the fixed ecpm, whereas the SDK's
                // outcome depends on its servers.
                if (failLoads) {
                    mReady = null;
                    onFailed.accept(new AdError("4001", "no fill (ATStandIn.failLoads)", "", ""));
                    return;
                }
                if (mReady == null) {
                    mReady = new ATAdInfo(mPlacementId, ecpm, "StandIn-" + mFormat, UUID.randomUUID().toString());
                }
                onLoaded.run();
            });
        }

        public boolean isReady() {
            return mReady != null;
        }

        /** The ready ad, taken for showing: the slot is empty afterwards. */
        public ATAdInfo take() {
            ATAdInfo info = mReady;
            mReady = null;
            return info;
        }

        public ATAdStatusInfo status() {
            return new ATAdStatusInfo(mReady != null, mReady);
        }

        public void clear() {
            mReady = null;
        }
    }
}
