/*
 * Robolectric tests that drive the account screens against the local backend, which starts once
 * per class. Each test opens activities through ActivityController and taps their views. It
 * follows each started intent into the next screen, then checks toasts, dialogs, views and the
 * values kept in MTKXXKV and MySP. Every controller built here is registered through open(), so
 * closeScreens can close the ones still alive after the test. fresh() resets the server and the
 * static login state before each test. Taps behind a FastClick guard wait in real time through
 * gap(), because that guard does not follow the looper's clock.
 */
package com.app.rqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.rqd.activity.ActivityPassWord;
import com.app.rqd.activity.Activity_AboutMy;
import com.app.rqd.activity.Activity_ChangePassword;
import com.app.rqd.activity.Activity_KeFu;
import com.app.rqd.activity.Activity_LogIn;
import com.app.rqd.activity.Activity_Set;
import com.app.rqd.activity.Activity_Splash;
import com.app.rqd.activity.Activity_WebView_YuanSheng;
import com.app.rqd.activity.TeenagersSettingActivity;
import com.app.rqd.fragment.main.FuLi_Fragment;
import com.app.rqd.utils.MySP;
import com.app.rqd.view.FirstDialog;
import com.example.m_taku.utlis.MTKXXKV;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.wxapi.WXEntryActivity;
import com.meldemex.server.BackendServer;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The account jobs: WeChat login, the My tab, logout, agreements, teen mode, settings, passwords. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() {
        // Starting is idempotent, so each test class can call it, and the server keeps running for
        // the rest of the JVM.
        BackendServer.ensureStarted();
    }

    @Before
    public void fresh() {
        // The server starts each test with no users or tokens, so the first login after this gets
        // user id 1 and the name 用户10001 (10000 plus the id) asserted below.
        BackendServer.reset();
        // The logged-in profile is a static field that outlives a test in this JVM, and several
        // tests assert it null after a logout or a refused login.
        Contents.userInfo = null;
        LoginSupport.forgetEarlierLoginScreens();
    }

    /** Screens a test opened; closed after it, so that none stays subscribed to the app's events. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Registers the controller before returning it, so a build-and-setup chain can be wrapped in
     * one expression; OPENED keeps the order of opening.
     */
    private static <T extends Activity> ActivityController<T> open(ActivityController<T> c) {
        OPENED.add(c);
        return c;
    }

    @After
    public void closeScreens() {
        // Closes in reverse order of opening, so a screen closes before the one that started it,
        // and skips those a test already destroyed itself.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) OPENED.get(i).close();
        }
        // OPENED is static, so it is emptied here or the next test would try to close these
        // screens again.
        OPENED.clear();
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs each task that falls due within
        // it, such as delayed finish() calls and posted view updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive starts; the new screen is built from that same intent so its extras reach
        // it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(Robolectric.buildActivity(type, intent).setup());
    }

    /** FastClick lets one tap through per 500 ms of wall-clock time. */
    private static void gap() {
        try {
            // 510 rather than 500 leaves a margin over the guard's window.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static String text(Activity a, int id) {
        // The id must name a TextView in the activity's current layout; an id not found there
        // gives a NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void guestLogsInWithWeChatFromTheMyTab() {
        // A guest's My tab shows the guest name and an ID label with no number.
        ActivityController<MainActivity> main = myTab();
        assertEquals("游客", text(main.get(), R.id.userName));
        assertEquals("ID:", text(main.get(), R.id.userID));

        // Keeps this tap outside the FastClick window that began with the tab tap inside myTab.
        gap();
        main.get().findViewById(R.id.clickToLogin).performClick();
        ActivityController<Activity_LogIn> login = next(main.get(), Activity_LogIn.class);
        // MainActivity is paused and stopped as it would be behind the login screen; it is resumed
        // at the end, where the header must show the new user.
        main.pause().stop();
        // Agreement not ticked: a toast and the confirm dialog, whose "登录" ticks it and goes on.
        login.get().binding.clickLoginWX.performClick();
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认勾选登录", ((TextView) confirm.findViewById(R.id.dialog_title1)).getText().toString());
        confirm.findViewById(R.id.click_btn1).performClick();
        assertTrue(login.get().isSelect);
        ActivityController<WXEntryActivity> wx = next(login.get(), WXEntryActivity.class);
        login.pause().stop();

        // newIntent hands the authorisation answer to the running WXEntryActivity, which must
        // finish straight after handling it.
        wx.newIntent(LoginSupport.wechatAnswer("code-alice", 0));
        assertTrue(wx.get().isFinishing());
        wx.pause().stop().destroy();
        // The login answer arrives over HTTP after the resume, so the success toast is polled for
        // rather than asserted at once.
        login.restart().start().resume();
        LoginSupport.poll(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server makes each token from a random UUID, so only its presence is checked.
        assertNotEquals("", MTKXXKV.XXGetString("token"));
        // code-alice is the first login since the reset, so the server creates user 1, whose name
        // is 10000 plus 1.
        assertEquals("用户10001", Contents.userInfo.getData().getName());
        // The login screen sets its result and finishes after a delay; 1100 ms of looper time lets
        // that run.
        idle(1100);
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
        assertTrue(login.get().isFinishing());
        login.pause().stop().destroy();

        // Resuming the stopped MainActivity must replace the guest header with the logged-in user.
        main.restart().start().resume();
        assertEquals("用户10001", text(main.get(), R.id.userName));
        assertEquals("ID:1", text(main.get(), R.id.userID));
    }

    @Test
    public void failedLoginShowsTheServersMessage() {
        // Built on its own, without MainActivity, since only the login screen's handling of a
        // refusal is tested.
        ActivityController<Activity_LogIn> login = open(Robolectric.buildActivity(Activity_LogIn.class).setup());
        // Ticking the agreement first means the WeChat tap starts WXEntryActivity directly,
        // without the confirm dialog.
        login.get().binding.ivSelected.performClick();
        login.get().binding.clickLoginWX.performClick();
        ActivityController<WXEntryActivity> wx = next(login.get(), WXEntryActivity.class);
        // An answer without a code: user/login refuses it.
        wx.newIntent(LoginSupport.wechatAnswer(null, 0));
        wx.pause().stop().destroy();
        // user/login refuses an empty code, or the text null, with this msg, and the toast must
        // show it unchanged.
        LoginSupport.poll(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores neither a token nor a profile.
        assertEquals("", MTKXXKV.XXGetString("token"));
        assertNull(Contents.userInfo);
    }

    private static ActivityController<MainActivity> myTab() {
        // One second of looper time after the tab tap lets the tab switch and its profile load
        // settle before callers read its views.
        ActivityController<MainActivity> main = open(StartTest.startToMain());
        main.get().findViewById(R.id.clickMy).performClick();
        idle(1000);
        return main;
    }

    @Test
    public void myTabButtonsOpenTheirScreens() {
        MainActivity main = myTab().get();
        // Each tap here starts a screen and next() consumes its intent, so an unexpected extra
        // start makes the following check fail.
        main.findViewById(R.id.clickKeFu).performClick();
        Activity_KeFu kefu = next(main, Activity_KeFu.class).get();
        assertEquals("联系客服", kefu.binding.tvTitle.getText().toString());
        assertTrue(kefu.binding.tvKfWx.getText().toString().startsWith("客服微信"));

        // Each later guarded button needs the FastClick gap after the previous tap.
        gap();
        main.findViewById(R.id.clickAbout).performClick();
        Activity_AboutMy about = next(main, Activity_AboutMy.class).get();
        assertEquals("关于我们", about.binding.tvTitle.getText().toString());
        assertEquals("4.2.5  HUAWEI", about.binding.tvVersion.getText().toString());
        // The link leaves the app: it is checked as an ACTION_VIEW intent carrying the page
        // address.
        about.binding.clickUrl.performClick();
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://beian.miit.gov.cn/", browser.getDataString());

        gap();
        main.findViewById(R.id.clickSet).performClick();
        Activity_Set set = next(main, Activity_Set.class).get();
        // A guest has nothing to log out of.
        assertEquals(View.GONE, set.binding.clickOutLogin.getVisibility());
        assertEquals(View.GONE, set.binding.clickZhuXiao.getVisibility());

        main.findViewById(R.id.clickQing).performClick();
        next(main, TeenagersSettingActivity.class);

        // clickJumpFuli switches MainActivity to FuLi_Fragment in place, so instead of a started
        // intent the check looks for a visible fragment of that class after 100 ms.
        main.findViewById(R.id.clickJumpFuli).performClick();
        idle(100);
        boolean welfareShown = false;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            welfareShown |= f instanceof FuLi_Fragment && f.isVisible();
        }
        assertTrue(welfareShown);
    }

    /** A start as after an earlier run: consent and {@code token} stored, then the launcher and the My tab. */
    private static MainActivity restartToMyTab(String token) {
        // Leaves the consent flag and the token as an earlier run that agreed and logged in would
        // have left them.
        MySP.SetString(App.AGREED, "1");
        MTKXXKV.XXSetString("token", token);
        // Both the splash and the MainActivity that splashToMain reaches from it are registered
        // for closing.
        MainActivity main = open(StartTest.splashToMain(open(Robolectric.buildActivity(Activity_Splash.class).setup()))).get();
        main.findViewById(R.id.clickMy).performClick();
        idle(1000);
        return main;
    }

    @Test
    public void aStoredTokenStartsWithItsProfileAndARefusedOneAsAGuest() throws Exception {
        // The server never issued this token and answers 401 for it, so the app must fall back to
        // a guest and clear the stored token.
        MainActivity main = restartToMyTab("expired-token");
        assertEquals("游客", text(main, R.id.userName));
        assertEquals("", MTKXXKV.XXGetString("token"));

        // The token that an earlier run's WeChat login stored.
        okhttp3.Request login = new okhttp3.Request.Builder().url("https://api.example/app-api/user/login")
                .post(new okhttp3.FormBody.Builder().add("name", "code-carol").add("loginType", "3").build()).build();
        String token;
        // Logs in over HTTP outside the app to get a token the server knows; after the reset,
        // code-carol with loginType 3 becomes user 1, and the envelope carries the token in
        // data.token.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(login).execute()) {
            token = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
        // A second start with the valid token must load the profile without any login screen.
        main = restartToMyTab(token);
        assertEquals("用户10001", text(main, R.id.userName));
        assertEquals("ID:1", text(main, R.id.userID));
    }

    @Test
    public void logOutAndDeleteAccountFromSettingsLeaveAGuest() {
        ActivityController<MainActivity> main = myTab();
        // Two passes over the same MainActivity, each after a fresh login: the first taps the
        // logout button, the second clickZhuXiao.
        for (int button = 0; button < 2; button++) {
            main.pause().stop();
            // Both passes log in as code-bob; the server finds the same openId again, so the
            // second pass gets user 1 and the same name.
            LoginSupport.login("code-bob");
            main.restart().start().resume();
            assertEquals("用户10001", text(main.get(), R.id.userName));
            // A logged-in user's avatar opens no login screen.
            gap();
            main.get().findViewById(R.id.userImg).performClick();
            assertNull(shadowOf(main.get()).getNextStartedActivity());
            // A second gap, so the settings tap is not swallowed by FastClick after the avatar
            // tap.
            gap();

            main.get().findViewById(R.id.clickSet).performClick();
            ActivityController<Activity_Set> set = next(main.get(), Activity_Set.class);
            main.pause().stop();
            // Logged in, the logout button shows, unlike the guest case in
            // myTabButtonsOpenTheirScreens.
            assertEquals(View.VISIBLE, set.get().binding.clickOutLogin.getVisibility());
            (button == 0 ? set.get().binding.clickOutLogin : set.get().binding.clickZhuXiao).performClick();
            // The checks follow the tap with no wait, so either button must finish the screen and
            // clear token and profile before returning.
            assertTrue(set.get().isFinishing());
            assertEquals("", MTKXXKV.XXGetString("token"));
            assertNull(Contents.userInfo);
            set.pause().stop().destroy();
            main.restart().start().resume();
            assertEquals("游客", text(main.get(), R.id.userName));
            assertEquals("ID:", text(main.get(), R.id.userID));
        }
    }

    @Test
    public void agreementPagesOpenFromFirstDialogLoginAndSettings() {
        // The splash shows FirstDialog here; its text carries two clickable spans, the first for
        // the user agreement and the second for the privacy policy.
        ActivityController<Activity_Splash> splash = open(Robolectric.buildActivity(Activity_Splash.class).setup());
        TextView consent = ((FirstDialog) ShadowDialog.getLatestDialog()).text_content;
        ClickableSpan[] links = ((Spanned) consent.getText()).getSpans(0, consent.length(), ClickableSpan.class);
        // A span has no view of its own, so it is triggered through onClick with the text view it
        // lives in.
        links[0].onClick(consent);
        assertAgreement(splash.get(), "用户协议");
        gap();
        links[1].onClick(consent);
        assertAgreement(splash.get(), "隐私政策");

        gap();
        Activity_LogIn login = open(Robolectric.buildActivity(Activity_LogIn.class).setup()).get();
        login.binding.tvYongHu.performClick();
        assertAgreement(login, "用户协议");
        gap();
        login.binding.tvYinsi.performClick();
        assertAgreement(login, "隐私政策");

        gap();
        Activity_Set set = open(Robolectric.buildActivity(Activity_Set.class).setup()).get();
        set.binding.clickYonghu.performClick();
        assertAgreement(set, "用户协议");
        gap();
        set.binding.clickYinSi.performClick();
        assertAgreement(set, "隐私政策");
    }

    /**
     * Every entry point must open the same web page screen, with the title as heading and an
     * address ending in the title plus .html.
     */
    private static void assertAgreement(Activity from, String title) {
        Activity_WebView_YuanSheng page = next(from, Activity_WebView_YuanSheng.class).get();
        assertEquals(title, page.binding.homeTitle.getText().toString());
        assertEquals("https://docs.example/article/" + title + ".html", shadowOf(page.binding.x5WebView).getLastLoadedUrl());
    }

    /**
     * Serves both callers: the screen is opened from their clickQing, and its mode button must
     * reveal the password group before any digits are typed.
     */
    private static ActivityController<TeenagersSettingActivity> teenScreen(Activity from, int button) {
        from.findViewById(button).performClick();
        ActivityController<TeenagersSettingActivity> teen = next(from, TeenagersSettingActivity.class);
        teen.get().binding.tvModeBtn.performClick();
        assertEquals(View.VISIBLE, teen.get().binding.groupPassword.getVisibility());
        return teen;
    }

    @Test
    public void teenModeTurnsOnWithAPasswordTwiceAndOffWithIt() {
        MainActivity main = myTab().get();
        ActivityController<TeenagersSettingActivity> teen = teenScreen(main, R.id.clickQing);
        TeenagersSettingActivity t = teen.get();
        assertEquals("青少年模式未开启", t.binding.tvTeenagerTipTitle.getText().toString());
        // The screen reacts to the text as it is set, with no confirm tap; four digits move it to
        // the confirm step.
        t.binding.edtPassword.setText("1234");
        assertEquals("确认密码", t.binding.tvOpenModeTitle.getText().toString());
        // A differing repeat is refused with a toast, and the third entry, matching the first,
        // turns the mode on and closes the screen.
        t.binding.edtPassword.setText("5678");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        t.binding.edtPassword.setText("1234");
        assertEquals("已开启青少年模式", ShadowToast.getTextOfLatestToast());
        assertTrue(t.isFinishing());
        // The on flag and the password are kept under qing and qingPassord, which the second half
        // reads back.
        assertEquals("1", MTKXXKV.XXGetString("qing"));
        assertEquals("1234", MTKXXKV.XXGetString("qingPassord"));
        teen.pause().stop().destroy();

        // Reopened from Activity_Set, the screen must see the mode on and offer to turn it off.
        Activity_Set set = open(Robolectric.buildActivity(Activity_Set.class).setup()).get();
        t = teenScreen(set, R.id.clickQing).get();
        assertEquals("青少年模式已开启", t.binding.tvTeenagerTipTitle.getText().toString());
        assertEquals("关闭青少年模式", t.binding.tvModeBtn.getText().toString());
        // A wrong password is toasted and the field emptied, leaving the mode on; the right one
        // turns it off and clears the stored password to the empty string.
        t.binding.edtPassword.setText("0000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", t.binding.edtPassword.getText().toString());
        assertEquals("1", MTKXXKV.XXGetString("qing"));
        t.binding.edtPassword.setText("1234");
        assertEquals("已关闭青少年模式", ShadowToast.getTextOfLatestToast());
        assertEquals("0", MTKXXKV.XXGetString("qing"));
        assertEquals("", MTKXXKV.XXGetString("qingPassord"));
    }

    @Test
    public void settingsSwitchStoresItsValue() {
        MainActivity main = myTab().get();
        main.findViewById(R.id.clickSet).performClick();
        ActivityController<Activity_Set> set = next(main, Activity_Set.class);
        // With nothing stored yet, the switch starts on.
        SwitchButton sw = set.get().binding.switchButton;
        assertTrue(sw.isChecked());
        // SwitchButton is toggled by real touch events, not performClick; the stored value is 0
        // for off and 1 for on.
        tap(sw);
        assertEquals("0", MySP.getString("switch"));
        set.pause().stop().destroy();
        // A new settings screen must read the stored 0 back and show the switch off.
        set = open(Robolectric.buildActivity(Activity_Set.class).setup());
        assertTrue(!set.get().binding.switchButton.isChecked());
        tap(set.get().binding.switchButton);
        assertEquals("1", MySP.getString("switch"));
    }

    private static void tap(View v) {
        // Sends a DOWN and then an UP 50 ms later at (5, 5) inside the view, then gives the looper
        // a second so whatever the switch posts can run.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(1000);
    }

    @Test
    public void changePasswordChecksItsFieldsThenUpdatesTheUser() {
        // user/update needs a token, and this fresh user has no password on the server yet.
        LoginSupport.login("code-carol");
        ActivityController<Activity_ChangePassword> c = open(Robolectric.buildActivity(Activity_ChangePassword.class).setup());
        Activity_ChangePassword a = c.get();
        // The empty fields are refused in order (old, new, repeat) and then the mismatch, each by
        // a toast on the screen.
        a.binding.clickConfirmpass.performClick();
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        a.binding.etOldpass.setText("old1");
        a.binding.clickConfirmpass.performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        a.binding.etNewpass.setText("new1");
        a.binding.clickConfirmpass.performClick();
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        a.binding.etMewpass2.setText("new2");
        a.binding.clickConfirmpass.performClick();
        assertEquals("两次新密码不一致，请确认后再提交", ShadowToast.getTextOfLatestToast());
        a.binding.etMewpass2.setText("new1");
        // The user has no password yet, and updateUser only checks oldPassword against an existing
        // one, so old1 passes.
        a.binding.clickConfirmpass.performClick();
        LoginSupport.poll(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());

        // Now that the user has a password, a change needs it: a wrong old one is refused.
        Activity_ChangePassword again = open(Robolectric.buildActivity(Activity_ChangePassword.class).setup()).get();
        again.binding.etOldpass.setText("old1");
        again.binding.etNewpass.setText("new2");
        again.binding.etMewpass2.setText("new2");
        again.binding.clickConfirmpass.performClick();
        // user/update now compares the SHA-1 of oldPassword with the hash of new1, so old1 is
        // refused and the screen stays open.
        LoginSupport.poll(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());
        // new1 is the password the first screen set, so the same submit with the other fields kept
        // succeeds.
        again.binding.etOldpass.setText("new1");
        again.binding.clickConfirmpass.performClick();
        LoginSupport.poll(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isFinishing());
    }

    private static ActivityPassWord passwordScreen(String type) {
        // The type extra selects the mode the test exercises: 0 sets a new password, 1 changes it
        // after the old one, 2 verifies it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPassWord.class).putExtra("type", type);
        return open(Robolectric.buildActivity(ActivityPassWord.class, intent).setup()).get();
    }

    @Test
    public void localPasswordIsSetChangedAndVerified() {
        ActivityPassWord set = passwordScreen("0");
        assertEquals("设置新密码", set.binding.tvTitle.getText().toString());
        // Fewer than four digits are refused by the confirm tap with a toast.
        set.binding.tvCode.setText("12");
        set.binding.clickConfirm.performClick();
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());
        // Four digits make confirm visible, and confirming stores the password in MySP under
        // password.
        set.binding.tvCode.setText("1234");
        assertEquals(View.VISIBLE, set.binding.clickConfirm.getVisibility());
        set.binding.clickConfirm.performClick();
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", MySP.getString("password"));
        // The screen closes after a delay, which 2100 ms of looper time passes.
        idle(2100);
        assertTrue(set.isFinishing());

        ActivityPassWord change = passwordScreen("1");
        assertEquals("请输入原密码", change.binding.tvContent.getText().toString());
        // Change mode checks the old password as soon as four digits are typed; a match switches
        // the prompt, and the confirm tap stores the new one.
        change.binding.tvCode.setText("0000");
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        change.binding.tvCode.setText("1234");
        assertEquals("请输入密码", change.binding.tvContent.getText().toString());
        change.binding.tvCode.setText("4321");
        change.binding.clickConfirm.performClick();
        assertEquals("4321", MySP.getString("password"));

        ActivityPassWord verify = passwordScreen("2");
        // Verify mode refuses the earlier 1234 and keeps confirm hidden; the current 4321 reveals
        // it, and its tap closes the screen.
        verify.binding.tvCode.setText("1234");
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, verify.binding.clickConfirm.getVisibility());
        verify.binding.tvCode.setText("4321");
        verify.binding.clickConfirm.performClick();
        assertTrue(verify.isFinishing());
    }
}
