/*
 * Two static helpers: a tap throttle built on one shared timestamp, and a check of the top
 * activity in the most recent running task.
 */
package com.app.rqd.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.app.rqd.App;

public class FastClick {
    private static long lastClickTime;//点击时间
    private static final int MIN_CLICK_DELAY_TIME = 500;//设置500毫秒内的多次点击无效

    /**
     * 防止快速点击
     * 距上次有效点击超过500毫秒（或时间回拨）时返回 true
     */
    public static boolean isFastClick() {
        boolean flag = false;
        try {
            long curClickTime = System.currentTimeMillis();
            // Example: with the last accepted tap at 1000 ms and the current time at 1300, the gap
            // of 300 is under 500 and the method returns false. At 1600 it returns true and stores
            // 1600.
            if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME || (curClickTime - lastClickTime) < 0) {
                flag = true;
                lastClickTime = curClickTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 判断当前界面是否是指定任务栈的activity
     */
    public static boolean isActivityTop(Class cls) {
        ActivityManager manager = (ActivityManager) App.getIntance().getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cName = manager.getRunningTasks(1).get(0).topActivity;
        return cName.getClassName().equals(cls.getName());
    }

}
