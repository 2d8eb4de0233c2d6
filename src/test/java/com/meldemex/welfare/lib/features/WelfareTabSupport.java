/*
 * Shared setup and helpers for the welfare job tests. Each test gets a reset server, a cleared
 * signed-in user and token, and the consent flag set. It signs in through the login and WeChat
 * entry activities, then opens MainActivity's FuLi tab. The helpers search the shown view tree for
 * text, poll for dialogs and toasts, and post form calls to the test server with the current
 * token. release tears down the activity and the welfare module so the next test starts clean.
 */
package com.meldemex.welfare.lib.features;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.rqd.App;
import com.app.rqd.Contents;
import com.app.rqd.LoginSupport;
import com.app.rqd.MainActivity;
import com.app.rqd.StartTest;
import com.app.rqd.activity.Activity_LogIn;
import com.app.rqd.eventbus.LiveDataBus;
import com.app.rqd.utils.MySP;
import com.example.m_taku.utlis.MTKXXKV;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldemex.resoullq.wxapi.WXEntryActivity;
import com.meldemex.server.BackendServer;
import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.WelfareManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the welfare job tests share: a fresh server and module per test, WeChat login through the login
 * screen, MainActivity's FuLi tab, finding what the user sees, and calls on the server replacement.
 */
public abstract class WelfareTabSupport {

    /**
     * Set by welfareTab or welfareTabFromLauncher and destroyed in release. It stays null in tests
     * that never open the tab.
     */
    ActivityController<MainActivity> main;

    @BeforeClass
    public static void server() {
        // The server is started once per test class. Each test only resets its state in fresh.
        BackendServer.ensureStarted();
    }

    @Before
    public void fresh() {
        BackendServer.reset();
        // Clearing userInfo matters because completeLogin polls for it to become non-null again.
        Contents.userInfo = null;
        MTKXXKV.XXSetString("token", "");
        // An earlier test's login answer left on the bus would end this test's login wait at once.
        LiveDataBus.getInstance().removeChannel("ensureLogin");
        // With consent already given, MainActivity starts straight away. welfareTabFromLauncher
        // clears this flag again to go through first run.
        MySP.SetString(App.AGREED, "1");
    }

    /**
     * The next test's App then sets the welfare module up afresh (its page cache and toast context);
     * the module's preferences (user snapshot, coin sound) outlive the App, so they are cleared.
     */
    @After
    public void release() {
        if (main != null) main.pause().stop().destroy();
        com.meldemex.welfare.lib.utils.WSpUtils.INSTANCE.clear();
        WelfareManager.release();
    }

    static void idle(long ms) {
        // This advances the main looper's clock by the given time and runs everything that falls
        // due, such as delayed closes and enabled buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Activity_LogIn -> WXEntryActivity -> WeChat's answer -> user/login, as LoginSupport does it. */
    static void login(String code) {
        completeLogin(Robolectric.buildActivity(Activity_LogIn.class).setup(), code);
    }

    static void completeLogin(ActivityController<Activity_LogIn> login, String code) {
        // The two taps come before the WeChat button. The next started intent is the one that
        // opens WXEntryActivity.
        login.get().binding.ivSelected.performClick();
        login.get().binding.clickLoginWX.performClick();
        ActivityController<WXEntryActivity> wx = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(login.get()).getNextStartedActivity()).setup();
        // The answer is delivered as a new intent to the entry activity. The login finishes once
        // Contents.userInfo is set.
        wx.newIntent(LoginSupport.wechatAnswer(code, 0));
        LoginSupport.poll(() -> Contents.userInfo != null);
        idle(1100); // the login screen closes a second later
        // Both activities are torn down, so only MainActivity is left for the test to drive.
        login.pause().stop().destroy();
        wx.pause().stop().destroy();
    }

    /** MainActivity as Android starts it, then a tap on the FuLi tab. */
    MainActivity welfareTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return showWelfareTab();
    }

    /** The same from the launcher, as a new user: the first-run consent, the splash, then the FuLi tab. */
    MainActivity welfareTabFromLauncher() {
        MySP.SetString(App.AGREED, "");
        main = StartTest.startToMain();
        return showWelfareTab();
    }

    private MainActivity showWelfareTab() {
        main.get().findViewById(com.meldemex.resoullq.R.id.clickFuLi).performClick();
        // A guest, with an empty token, only needs the page header. A signed-in user also needs
        // the check-in row, which shows that the page was reloaded with that user's data.
        LoginSupport.poll(() -> find(root(), "做任务赚金币") != null
                && (MTKXXKV.XXGetString("token", "").isEmpty() || find(root(), "每日签到") != null));
        return main.get();
    }

    View root() {
        return main.get().getWindow().getDecorView();
    }

    /** The first shown view whose text is {@code text}. */
    static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    static View find(View view, Predicate<View> match) {
        // A view that is not shown hides its whole subtree, so the search stops there. The walk is
        // depth-first in child order and returns the first match, or null.
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The task row's action button for the task named {@code name}. */
    View taskButton(String name) {
        // Titles carry counters such as (1/3), so they are matched by prefix. The button is looked
        // up in the title's parent row. If no title matches, a NullPointerException ends the test.
        View title = find(root(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(name));
        return ((View) title.getParent()).findViewById(R.id.item_btn_task_action);
    }

    /** The list's debounced clicks ignore a second tap within 500 ms of wall-clock time. */
    static void debounce() {
        try {
            // The debounce runs on wall-clock time, so advancing the looper clock would not pass
            // it. A real sleep just over 500 ms is needed.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed counts as none, so a poll waits for the next one to show.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String dialogText(int id) {
        return ((TextView) shownDialog().findViewById(id)).getText().toString();
    }

    static void awaitDialogText(int id, String text) {
        // Each condition is checked again on every poll, because the shown dialog can change
        // between checks.
        LoginSupport.poll(() -> shownDialog() != null && shownDialog().findViewById(id) != null && text.equals(dialogText(id)));
    }

    /** The module's toasts are DialogX PopTips on the top activity. */
    void awaitToast(String text) {
        LoginSupport.poll(() -> find(root(), text) != null);
    }

    /** A call on the server replacement as the signed-in user (for state checks and outside changes). */
    static JsonObject call(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // The form pairs are taken as name and value in turn, so an odd count throws an index
        // error.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url("https://api.rewards.example/ronchid-api/" + path)
                .header("token", MTKXXKV.XXGetString("token", "")).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            // A network failure fails the test and is not left to the caller.
            throw new AssertionError(e);
        }
    }

    /** Coins the server pays for the stand-in rewarded ad's eCPM report (ATStandIn.ecpm 10). */
    static final int AD = 10;

    static int coins() {
        // The coins value is the wallet's usableCoins, which is the figure the tests compare
        // against rewards.
        return call("wallet/detail").getAsJsonObject("data").get("usableCoins").getAsInt();
    }
}
