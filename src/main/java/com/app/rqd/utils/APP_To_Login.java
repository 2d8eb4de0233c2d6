/*
 * Keeps the last activity passed to the constructor in a static field, and logs a redirect message
 * when Contents.Login_IsShow is false.
 */
package com.app.rqd.utils;

import android.app.Activity;

import com.app.rqd.Contents;

public class APP_To_Login {
    public static Activity activity;
    public APP_To_Login(Activity activity) {
        APP_To_Login.activity = activity;
    }

    public static void Loginit() {
        if (!Contents.Login_IsShow) {
            LogE.LogCs("返回401 跳转登录");
        }
    }


}
