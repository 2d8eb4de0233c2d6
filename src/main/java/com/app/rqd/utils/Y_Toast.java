/*
 * Shows toasts through the application context taken from App. show() uses the system durations up
 * to 3500 ms; beyond that it re-shows a LONG toast on the main looper until the requested time has
 * passed.
 */
package com.app.rqd.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.app.rqd.App;

/**
 * 自定义Toast工具类：支持超过3.5秒的长时间提示
 */
public class Y_Toast {
    private static final String TAG = "ytoast";
    private static final String TAG111 = "ytoast111";
    private static final boolean isShow = true;
    private static final boolean isShow111 = true;
    private static final int SYSTEM_MAX_DURATION = 3500; // 系统最大允许时长(毫秒)

    @SuppressLint("WrongConstant")
    public static void ToastOne(String msg) {
        Context context = App.getIntance().getApplicationContext();

        // Bottom gravity with a 400 px vertical offset lifts the toast above the bottom edge.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0,400);
        toast.setDuration(10000);

        toast.show();

    }

    /**
     * 显示Toast（支持长时间提示）
     * @param msg 要显示的文本
     * @param duration 显示时长(毫秒)
     */
    public static void show(String msg,int duration) {
        Context context = App.getIntance().getApplicationContext();
        // 不超过3.5秒，直接使用系统Toast
        if (duration <= SYSTEM_MAX_DURATION) {
            // Up to 2000 ms maps to LENGTH_SHORT, and 2001–3500 ms maps to LENGTH_LONG.
            int systemDuration = duration <= 2000 ?
                    Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
            Toast.makeText(context, msg, systemDuration).show();
        } else {
            // 超过3.5秒，通过循环显示
            showRepeatingToast(context, msg, duration);
        }
    }

    /**
     * 循环显示Toast实现长时间提示
     */
    private static void showRepeatingToast(Context context, String msg, int duration) {
        final long startTime = System.currentTimeMillis();
        // The main-looper Handler lets callers on any thread use this. The runnable posts itself
        // again every 3500 ms while elapsed time is under duration: for 8000 ms, toasts are shown
        // at 0, 3500 and 7000 ms, and the check at 10500 ms ends the chain.
        final Handler handler = new Handler(Looper.getMainLooper());

        // 创建定时任务
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 检查是否超过总时长
                if (System.currentTimeMillis() - startTime < duration) {
                    // 显示Toast
                    Toast.makeText(context,
                            msg,
                            Toast.LENGTH_LONG).show();
                    // 延迟3.5秒后再次显示
                    handler.postDelayed(this, SYSTEM_MAX_DURATION);
                }
            }
        });
    }
}
