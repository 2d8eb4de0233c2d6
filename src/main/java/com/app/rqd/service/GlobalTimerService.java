/*
 * Runs a repeating task on the main thread that logs the current time in seconds. It runs first
 * after 5 seconds, then every Contents.adDisplayInterval seconds, until the service is destroyed.
 */
package com.app.rqd.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.app.rqd.Contents;
import com.app.rqd.utils.LogE;

public class GlobalTimerService extends Service {

    private static final String TAG = "GlobalTimerService";
    private Handler handler;
    private Runnable timerTask;

    @Override
    public IBinder onBind(Intent intent) {
        return null; // 不需要绑定
    }


    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        timerTask = new Runnable() {
            @Override
            public void run() {
                try {

                    String msg = "更新于 " + System.currentTimeMillis() / 1000 + "s";
                    LogE.LogCs("轮播事件  " + msg);

                } finally {
                    // Rescheduling sits in finally so that a throw from the logging still keeps
                    // the loop alive. The interval is read again each round, so a change takes
                    // effect at the next post.
                    handler.postDelayed(this, Contents.adDisplayInterval * 1000L);
                }
            }
        };
        handler.postDelayed(timerTask, 5000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null && timerTask != null) {
            handler.removeCallbacks(timerTask);
        }
        Log.d(TAG, "定时器服务已停止");
    }
}
