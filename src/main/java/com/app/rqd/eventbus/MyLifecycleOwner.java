/*
 * Lifecycle state here changes only through create() and destroy(). getLifecycle() hands the same
 * registry to every observer, so one instance covers one observing session, from create() to
 * destroy().
 */
package com.app.rqd.eventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A lifecycle owner that is not a screen, for observing LiveData while waiting for a result.
 * create() makes it active (RESUMED) so observers receive values; destroy() removes them.
 * Off the main thread the change is posted to the main thread.
 */
public class MyLifecycleOwner implements LifecycleOwner {

    private final LifecycleRegistry registry = new LifecycleRegistry(this);

    public void create() {
        runOnMain(() -> registry.setCurrentState(Lifecycle.State.RESUMED));
    }

    public void destroy() {
        runOnMain(() -> registry.setCurrentState(Lifecycle.State.DESTROYED));
    }

    /**
     * Runs inline on the main thread, so create() followed at once by observe() there already sees
     * RESUMED. From any other thread the change is posted and happens after the call returns.
     * Posts from one thread keep their order in the main queue.
     */
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
