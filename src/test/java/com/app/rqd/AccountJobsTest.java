package com.app.rqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.rqd.activity.Activity_LogIn;
import com.example.m_taku.utlis.MTKXXKV;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.wxapi.WXEntryActivity;
import com.meldemex.server.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The account jobs: WeChat login, the My tab, logout, agreements, teen mode, settings, passwords. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() {
        BackendServer.ensureStarted();
    }

    @Before
    public void fresh() {
        BackendServer.reset();
        Contents.userInfo = null;
        org.robolectric.shadows.ShadowLog.stream = System.out; //DEBUG
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void guestLogsInWithWeChatFromTheMyTab() {
        ActivityController<MainActivity> main = StartTest.startToMain();
        main.get().findViewById(R.id.clickMy).performClick();
        idle(1000);
        assertEquals("游客", text(main.get(), R.id.userName));
        assertEquals("ID:", text(main.get(), R.id.userID));

        main.get().findViewById(R.id.clickToLogin).performClick();
        ActivityController<Activity_LogIn> login = next(main.get(), Activity_LogIn.class);
        main.pause().stop();
        // Agreement not ticked: a toast and the confirm dialog, whose "登录" ticks it and goes on.
        login.get().binding.clickLoginWX.performClick();
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认勾选登录", ((TextView) confirm.findViewById(R.id.dialog_title1)).getText().toString());
        confirm.findViewById(R.id.click_btn1).performClick();
        assertTrue(login.get().isSelect);
        ActivityController<WXEntryActivity> wx = next(login.get(), WXEntryActivity.class);

        wx.newIntent(LoginSupport.wechatAnswer("code-alice", 0));
        LoginSupport.poll(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(wx.get().isFinishing());
        assertNotEquals("", MTKXXKV.XXGetString("token"));
        assertEquals("用户10001", Contents.userInfo.getData().getName());
        idle(1100);
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
        assertTrue(login.get().isFinishing());
        login.pause().stop().destroy();

        main.restart().start().resume();
        assertEquals("用户10001", text(main.get(), R.id.userName));
        assertEquals("ID:1", text(main.get(), R.id.userID));
    }

    @Test
    public void failedLoginShowsTheServersMessage() {
        ActivityController<Activity_LogIn> login = Robolectric.buildActivity(Activity_LogIn.class).setup();
        login.get().binding.ivSelected.performClick();
        login.get().binding.clickLoginWX.performClick();
        ActivityController<WXEntryActivity> wx = next(login.get(), WXEntryActivity.class);
        // An answer without a code: user/login refuses it.
        wx.newIntent(LoginSupport.wechatAnswer(null, 0));
        LoginSupport.poll(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", MTKXXKV.XXGetString("token"));
        assertNull(Contents.userInfo);
    }
}
