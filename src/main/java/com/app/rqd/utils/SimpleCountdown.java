/*
 * Runs named one-second countdowns on the main thread through a single shared instance that maps
 * each timer id to its task. Each task reposts a tick message to a main-looper Handler, decrements
 * the remaining seconds, reports through Callback.onStateChange, and calls onFinish after reaching
 * zero. create registers a task without starting it, and resume or start begins the ticking. pause
 * and reset keep the task in the map, while stop and stopAll dispose of it. When a Lifecycle is
 * given, the task disposes of itself and leaves the map on ON_DESTROY.
 */
package com.app.rqd.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.Map;

public class SimpleCountdown {
    private static final String TAG = "SimpleCountdown";
    /**
     * Tick period, in milliseconds.
     */
    private static final int INTERVAL = 1000;
    private static final int MSG_TICK = 1;

    private final Map<String, TimerTask> timerMap = new HashMap<>();
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile SimpleCountdown instance;

    private SimpleCountdown() {
    }

    public static SimpleCountdown getInstance() {
        if (instance == null) {
            synchronized (SimpleCountdown.class) {
                if (instance == null) {
                    instance = new SimpleCountdown();
                }
            }
        }
        return instance;
    }

    public interface Callback {
        void onStateChange(String timerId, int remainingSeconds, boolean isRunning);

        void onFinish(String timerId);
    }

    // 先创建，未启动
    public void create(String timerId, int seconds, Callback callback, Lifecycle lifecycle) {
        // Disposes of any task already under this id first, so each id holds at most one live
        // timer.
        stop(timerId);
        TimerTask task = new TimerTask(timerId, seconds, callback);
        timerMap.put(timerId, task);

        if (lifecycle != null) {
            task.lifecycle = lifecycle;
            lifecycle.addObserver(task);
        }
        // Reports the initial count with running=false so the caller can show it before any tick.
        task.notifyStateChange(false);
        Log.d(TAG, "Timer " + timerId + " created, not started");
    }

    public int getRemainingSeconds(String timerId) {
        TimerTask task = timerMap.get(timerId);
        // -1 marks an unknown id. A finished timer stays in the map and keeps reporting 0 until it
        // is reset or restarted.
        return task != null ? task.remainingSeconds : -1;
    }

    public void pause(String timerId) {
        LogE.LogCs("广告 暂停倒计时");
        TimerTask task = timerMap.get(timerId);
        if (task != null) {
            task.pause();
        }
    }

    public void pauseAll() {
        for (TimerTask task : timerMap.values()) {
            task.pause();
        }
    }

    public void reset(String timerId) {
        TimerTask task = timerMap.get(timerId);
        if (task != null) {
            task.reset();
        }
    }

    // 恢复
    public void resume(String timerId) {
        LogE.LogCs("广告 倒计时恢复");
        TimerTask task = timerMap.get(timerId);
        if (task != null) {
            // start refills from totalSeconds when the count has reached zero, so resuming a
            // finished timer runs it again.
            task.start();
        }
    }

    public void resumeAll() {
        for (TimerTask task : timerMap.values()) {
            task.start();
        }
    }

    // 带生命周期的开始（内部直接用 resume）
    public void start(String timerId, int seconds, Callback callback, Lifecycle lifecycle) {
        create(timerId, seconds, callback, lifecycle);
        // The callback first sees the count with running=false from create, then with running=true
        // from start.
        resume(timerId); // 创建后立即启动
    }

    public void stop(String timerId) {
        TimerTask task = timerMap.remove(timerId);
        if (task != null) {
            task.dispose();
        }
    }

    public void stopAll() {
        // Disposes of each task before clearing the map, so no pending tick survives.
        for (TimerTask task : timerMap.values()) {
            task.dispose();
        }
        timerMap.clear();
    }

    // ========== 内部任务类 ==========
    private static class TimerTask implements LifecycleObserver {
        private final String timerId;
        private final Callback callback;
        private final Handler handler;
        private final int totalSeconds;
        private int remainingSeconds;
        private boolean isRunning;
        private boolean isDisposed;
        private Lifecycle lifecycle;

        public TimerTask(String timerId, int seconds, Callback callback) {
            this.timerId = timerId;
            this.totalSeconds = seconds;
            this.callback = callback;
            this.remainingSeconds = seconds;
            this.isRunning = false;
            this.isDisposed = false;
            this.handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Drops any tick that arrives after dispose.
                    if (isDisposed) return;

                    if (msg.what == MSG_TICK) {
                        // The first tick is posted with no delay. With 3 seconds, the callback
                        // sees 2 as soon as the looper runs, 1 a second later, 0 after two
                        // seconds, and onFinish after three.
                        if (remainingSeconds > 0) {
                            remainingSeconds--;
                            notifyStateChange(true);
                            sendEmptyMessageDelayed(MSG_TICK, INTERVAL);
                        } else {
                            // pause clears isRunning and reports running=false before onFinish;
                            // the task stays in the map.
                            pause();
                            if (callback != null) callback.onFinish(timerId);
                        }
                    }
                }
            };
        }

        public void start() {
            if (isDisposed) return;
            if (remainingSeconds <= 0) {
                remainingSeconds = totalSeconds;
            }
            if (!isRunning) {
                isRunning = true;
                // The isRunning guard keeps a second start from posting a second tick chain that
                // would count down twice as fast.
                handler.sendEmptyMessage(MSG_TICK);
                notifyStateChange(true);
                Log.d(TAG, "Timer " + timerId + " started, remaining: " + remainingSeconds);
            }
        }

        public void pause() {
            // A repeat pause does nothing, so no duplicate state report is sent.
            if (isDisposed || !isRunning) return;
            isRunning = false;
            handler.removeMessages(MSG_TICK);
            notifyStateChange(false);
            Log.d(TAG, "Timer " + timerId + " paused, remaining: " + remainingSeconds);
        }

        public void reset() {
            if (isDisposed) return;
            // On a running timer, reset reports twice: once from pause with the old count, then
            // once with the restored total.
            pause();
            remainingSeconds = totalSeconds;
            notifyStateChange(false);
            Log.d(TAG, "Timer " + timerId + " reset to: " + totalSeconds);
        }

        public void dispose() {
            if (isDisposed) return;
            isDisposed = true;
            isRunning = false;
            // A null token removes every pending message and callback on this handler.
            handler.removeCallbacksAndMessages(null);
            Log.d(TAG, "Timer " + timerId + " disposed");
        }

        public void notifyStateChange(boolean running) {
            if (callback != null) {
                callback.onStateChange(timerId, remainingSeconds, running);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            dispose();
            // Removes the entry only while it is still this task, so a newer timer created under
            // the same id stays.
            Map<String, TimerTask> map = SimpleCountdown.getInstance().timerMap;
            if (map.get(timerId) == this) {
                map.remove(timerId);
            }
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
                lifecycle = null;
            }
        }
    }
}
