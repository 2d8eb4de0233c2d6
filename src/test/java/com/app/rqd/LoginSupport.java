/*
 * Signs a user in through the app's real WeChat login path, and polls the main looper until
 * asynchronous results arrive. login first clears the WXLogin channel. completeLogin then ticks
 * the agreement and taps the WeChat button. It feeds a built SendAuth response into
 * WXEntryActivity, which must finish, and only then brings the login screen back. Last, it waits
 * for Contents.userInfo to change and for the screen to finish. wechatAnswer builds that response
 * Intent with the open SDK itself, and poll is shared by other test classes.
 */
package com.app.rqd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.app.rqd.activity.Activity_LogIn;
import com.app.rqd.eventbus.LiveDataBus;
import com.meldemex.resoullq.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Logs a user in the way the app does it: the login screen, WeChat's answer, the server. */
public final class LoginSupport {

    private LoginSupport() {
    }

    /**
     * Activity_LogIn with the agreement ticked -> clickLoginWX -> WXEntryActivity (Login business)
     * -> WeChat answers with a SendAuth.Resp carrying {@code wechatCode} -> user/login, user/info.
     * Returns once Contents.userInfo is filled and the login screen has closed (destroyed).
     */
    public static void login(String wechatCode) {
        forgetEarlierLoginScreens();
        completeLogin(Robolectric.buildActivity(Activity_LogIn.class).setup(), wechatCode);
    }

    /** The same from a login screen that the app opened (resumed), e.g. a "去登录" button's. */
    public static void completeLogin(ActivityController<Activity_LogIn> login, String wechatCode) {
        // Kept so the poll waits for a new user object even when a user was already logged in.
        Object before = Contents.userInfo;
        // Clicked only when isSelect is false, so an already-ticked box is left as it is.
        if (!login.get().isSelect) {
            login.get().binding.ivSelected.performClick();
        }
        login.get().binding.clickLoginWX.performClick();
        ActivityController<WXEntryActivity> wx = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(login.get()).getNextStartedActivity()).setup();
        // The login screen is stopped while WXEntryActivity is in front, as it would be on a
        // device.
        login.pause().stop();
        wx.newIntent(wechatAnswer(wechatCode, 0));
        // newIntent delivers the answer. A WXEntryActivity that is not finishing has not accepted
        // it.
        if (!wx.get().isFinishing()) {
            throw new AssertionError("WXEntryActivity did not take WeChat's answer");
        }
        wx.pause().stop().destroy();
        // Back in front, the login screen gets the code (LiveData) and calls the server.
        login.restart().start().resume();
        poll(() -> Contents.userInfo != null && Contents.userInfo != before);
        // Advances 1.1 s of looper time so a delayed finish can run before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        if (!login.get().isFinishing()) {
            throw new AssertionError("the login screen did not close");
        }
        login.pause().stop().destroy();
    }

    /**
     * The WeChat code reaches only the first observer of channel "WXLogin" (SingleLiveData): a login
     * screen that an earlier test left undestroyed would take it. A new channel starts clean.
     */
    public static void forgetEarlierLoginScreens() {
        LiveDataBus.getInstance().removeChannel("WXLogin");
    }

    /**
     * The Intent WeChat sends back to the app's WXEntryActivity after an auth request: built by the
     * open SDK's own channel (MMessageActV2) from a SendAuth.Resp, sent from WeChat's package.
     */
    public static Intent wechatAnswer(String code, int errCode) {
        // errCode 0 is the SDK's success code; callers may pass another value to produce a failed
        // auth answer.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.meldemex.resoullq";
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + Contents.WXAPPID;
        args.flags = -1;
        // Started directly: the SDK's PendingIntent route (launchMode 2) loses the extras under Robolectric.
        args.launchMode = 1;
        // A one-element holder lets the anonymous context hand back the Intent; null is returned
        // if send never calls startActivity.
        Intent[] sent = new Intent[1];
        // Reports WeChat's package so the SDK builds the Intent as if it were sent from there.
        // startActivity only captures the Intent and starts nothing.
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        MMessageActV2.send(wechat, args);
        return sent[0];
    }

    /** Idles the main looper until {@code until} holds (HTTP answers come back on it); fails after ~5 s. */
    public static void poll(BooleanSupplier until) {
        // Up to 100 rounds of idle plus a 50 ms sleep. The check follows each idle, so a condition
        // that is already true returns after one idle.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without failing, so an interrupted poll
                // does not assert.
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not reached in 5 s");
    }
}
