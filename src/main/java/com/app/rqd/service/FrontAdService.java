/*
 * Shows the splash activity again when the whole app returns to the foreground after a long enough
 * stay in the background, but only once the main activity has been created. It observes the
 * process lifecycle for foreground and background changes, and registers activity callbacks to
 * switch the service on. onStop stamps the time and onStart compares the elapsed time against the
 * threshold. The on switch is a static flag, while the timestamp lives in the single instance.
 */
package com.app.rqd.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.rqd.App;
import com.app.rqd.MainActivity;
import com.app.rqd.activity.Activity_Splash2;
import com.app.rqd.utils.LogE;
import com.blankj.utilcode.util.ActivityUtils;

public class FrontAdService implements DefaultLifecycleObserver {
    private static FrontAdService instance;
    private long backgroundTime = 0L;  // 记录进入后台的时间
    /**
     * The threshold is 60000 ms. For example, a background stay of 45000 ms leaves the user where
     * they were, while 61000 ms opens the splash.
     */
    private static final long THIRTY_SECONDS = 60 * 1000; // 60秒
    private static boolean openService;

    private FrontAdService() {
    }

    public static FrontAdService getInstance() {
        if (instance == null) {
            instance = new FrontAdService();
        }
        return instance;
    }

    /**
     * Call this once: each call adds another process observer and another set of activity
     * callbacks.
     */
    public void init() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        App.getIntance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity.getClass() == MainActivity.class) {
                    openService();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        LogE.LogE("应用前台");
        // backgroundTime is still 0 on the first start after launch, because onStop has not run
        // yet, so nothing is shown then.
        if (openService && backgroundTime != 0L) {
            long residenceTime = System.currentTimeMillis() - backgroundTime;

            // 判断后台停留时间是否达到阈值
            LogE.LogE("后台停留时长：" + residenceTime + "毫秒");
            if (residenceTime >= THIRTY_SECONDS) {
                ActivityUtils.startActivity(Activity_Splash2.class);
                LogE.LogE("后台停留超过30秒，启动Activity_Splash2");
            } else {
                LogE.LogE("后台停留不足30秒，不弹页面");
            }

            // The stamp is reset only in this branch. When the service is off, the stale stamp is
            // simply overwritten by the next onStop.
            backgroundTime = 0L; // 重置后台时间
        } else {
            LogE.LogE("广告服务未开启或首次前台，不弹页面");
        }
    }


    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        backgroundTime = System.currentTimeMillis(); // 记录进入后台的时间
        LogE.LogE("应用后台");
    }


    public void openService() {
        openService = true;
        LogE.LogE("开启Splash广告服务");
    }
}
