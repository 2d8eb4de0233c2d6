/*
 * A process-wide singleton that, once started, counts down Contents.adDisplayInterval seconds on
 * the main looper and then sends the "轮询插屏" event through LiveDataBus. start resets and restarts
 * the count. stop cancels it without sending the event.
 */
package com.app.rqd.utils;

import android.os.Handler;
import android.os.Looper;

import com.app.rqd.Contents;
import com.app.rqd.eventbus.LiveDataBus;

public class GlobalCountDown {
    private static GlobalCountDown instance;
    private Handler handler;
    private int remainingSeconds;
    private boolean isRunning;
    private Runnable countdownTask;

    // 私有构造函数，防止外部实例化
    private GlobalCountDown() {
        handler = new Handler(Looper.getMainLooper());
        initCountdownTask();
    }

    // 获取单例实例
    public static synchronized GlobalCountDown getInstance() {
        if (instance == null) {
            instance = new GlobalCountDown();
        }
        return instance;
    }

    // 初始化倒计时任务
    private void initCountdownTask() {
        countdownTask = new Runnable() {
            @Override
            public void run() {
                // Trace with an interval of 3: the ticks at 1, 2 and 3 s bring the count to 0, and
                // the tick at 4 s sends the event. So the event fires interval+1 seconds after
                // start, and an interval of 0 or less fires it after 1 s.
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                    // 每秒执行一次
                    handler.postDelayed(this, 1000);
                } else {
                    isRunning = false;
                    LiveDataBus.getInstance().sendEvent("轮询插屏","");
                }
            }
        };
    }

    // 获取当前剩余秒数
    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    // 检查倒计时是否正在运行
    public boolean isRunning() {
        return isRunning;
    }

    // 开始或重新开始倒计时
    public void start() {
        if (isRunning) {
            // 如果已经在运行，先停止再重新开始
            handler.removeCallbacks(countdownTask);
        }

        // The interval is read on every start, so a new Contents value takes effect the next time
        // start is called.
        remainingSeconds = Contents.adDisplayInterval;
        isRunning = true;
        handler.postDelayed(countdownTask, 1000);
        LogE.LogCs("插屏广告 "+remainingSeconds+"秒倒计时开始");
    }

    // 停止倒计时
    public void stop() {
        if (isRunning) {
            handler.removeCallbacks(countdownTask);
            isRunning = false;
            LogE.LogCs("广告  倒计时停止");
        }
    }
}
