/*
 * Keeps one process-wide map from channel names to SingleLiveData instances. getChannel creates a
 * channel on first request, and sendEvent picks setValue or postValue depending on the calling
 * thread. The map is a plain HashMap with no locking.
 */
package com.app.rqd.eventbus;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * 局部事件总线
 */

public class LiveDataBus {
    public static final String WXLogin = "WXLogin";
    public static final String WXShareUrl = "WXShareUrl";
    public static final String WXTiXian = "WXTiXian";
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile LiveDataBus instance;
    private final Map<String, SingleLiveData<?>> bus;

    private LiveDataBus() {
        bus = new HashMap<>();
    }

    public static LiveDataBus getInstance() {
        if (instance == null) {
            synchronized (LiveDataBus.class) {
                if (instance == null) {
                    instance = new LiveDataBus();
                }
            }
        }
        return instance;
    }

    public <T> SingleLiveData<T> getChannel(String channel) {
        if (!bus.containsKey(channel)) {
            bus.put(channel, new SingleLiveData<T>());
        }
        // Unchecked cast: if one channel is used with two different types, the mismatch shows up
        // later as a ClassCastException in an observer.
        return (SingleLiveData<T>) bus.get(channel);
    }

    public boolean hasChannel(String channel) {
        return bus.containsKey(channel);
    }

    public void removeChannel(String channel) {
        bus.remove(channel);
    }

    public <T> void sendEvent(String channel, T value) {
        // setValue may only run on the main thread, so other threads post instead. The value then
        // arrives later, and if several posts come before delivery, only the last one is seen.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getChannel(channel).setValue(value);
        } else {
            getChannel(channel).postValue(value);
        }
    }
}
