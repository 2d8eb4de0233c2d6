/*
 * Opens screens that no other screen launches: each screen's static newInstance is called from a
 * throwaway caller activity, and the activity is built from the Intent it sent. Before each test
 * the backend is reset and the coin and ad globals in Contents and MTKinitAD are cleared. After
 * each test ATStandIn's ecpm and watchMs are restored, because these statics outlive a test. The
 * longest test chains a logged-in web task, its rewarded ad and the withdrawal screens, checking
 * the coin balance at every step.
 */
package com.app.rqd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATStandIn;
import com.app.rqd.Contents;
import com.app.rqd.LoginSupport;
import com.app.rqd.fragment.A_Fragment;
import com.example.m_taku.MTKinitAD;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.meldemex.resoullq.R;
import com.meldemex.server.BackendServer;
import com.meldemex.welfare.lib.domain.TaskDomain;
import com.meldemex.welfare.lib.enums.CompletionMode;
import com.meldemex.welfare.lib.enums.TaskStatus;
import com.meldemex.welfare.lib.enums.TaskType;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** The screens nothing in the app opens, started as Android starts them from their newInstance intents. */
@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

    @BeforeClass
    public static void server() {
        BackendServer.ensureStarted();
    }

    @Before
    public void fresh() {
        BackendServer.reset();
        Contents.goldNum = -2; // no rewarded ad loaded yet, as in a fresh process
        Contents.adCoins = "0";
        Contents.currentJiLiType = "";
        // Cleared so no rewarded-ad object from an earlier test carries over.
        MTKinitAD.jiLiAd = null;
    }

    @After
    public void standInDefaults() {
        ATStandIn.ecpm = 10;
        ATStandIn.watchMs = 0;
        Contents.currentJiLiType = "";
    }

    /** Calls a screen's own newInstance and starts the Activity from the Intent it sent. */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, Consumer<Activity> newInstance) throws InterruptedException {
        Thread.sleep(510); // FastClick lets one start through every 500 ms of wall-clock time
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        newInstance.accept(caller);
        // The Intent that newInstance sent must name the expected class; setup then runs that
        // activity to resumed.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static int rows(Activity a, int recyclerId) {
        RecyclerView list = a.findViewById(recyclerId);
        // The RecyclerView must exist under that id; a list without an adapter counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void guestWithdrawalScreenListsAmountsAndRefusesAShortBalance() throws Exception {
        ActivityController<Activity_TIXianXiangQing> c = open(Activity_TIXianXiangQing.class,
                from -> Activity_TIXianXiangQing.newInstance(from));
        Activity_TIXianXiangQing a = c.get();
        // Six withdrawal amount options come from the server.
        LoginSupport.poll(() -> rows(a, R.id.recyTixianList) == 6);
        assertEquals(3000, a.haveAmount); // 0.3 元 = 3000 coins, the first option preselected
        // Sleeps past the 500 ms fast-click window left by the start in open, otherwise the click
        // would be dropped.
        Thread.sleep(510);
        a.binding.clickTixian.performClick();
        // A guest holds fewer coins than the preselected 3000.
        assertEquals("当前金币数不够", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy(); // its 申请提现 observer must not outlive the test
    }

    @Test
    public void staticScreensOpenWithTheirLayouts() throws Exception {
        ActivityController<Activity_TiXianSave> save = open(Activity_TiXianSave.class, from -> Activity_TiXianSave.newInstance(from));
        // It loads no records, so it claims none either.
        assertNull(find(save.get().getWindow().getDecorView(), v -> v instanceof TextView && "暂无提现记录".equals(((TextView) v).getText().toString())));
        save.get().findViewById(R.id.clickBack).performClick();
        assertTrue(save.get().isFinishing());

        ActivityController<Activity_CeShi> ceshi = open(Activity_CeShi.class, from -> Activity_CeShi.newInstance(from));
        assertEquals(50, rows(ceshi.get(), R.id.recycler_view));

        ActivityController<A_Activity> blank = open(A_Activity.class, from -> A_Activity.newInstance(from));
        A_Fragment fragment = A_Fragment.newInstance();
        // commitNow creates A_Fragment's view synchronously inside fl_content_container, so
        // getView is non-null at once.
        blank.get().getSupportFragmentManager().beginTransaction().add(R.id.fl_content_container, fragment).commitNow();
        assertNotNull(fragment.getView());
    }

    /** Whether a DialogX dialog (drawn into the decor of the Activity DialogX holds as the top one) shows {@code text}. */
    private static boolean shows(String text) {
        // getTopActivity can be null; shows then returns false and the caller's poll simply tries
        // again.
        Activity top = BaseDialog.getTopActivity();
        return top != null && find(top.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) != null;
    }

    /**
     * Depth-first, returning the first match (v itself included) or null.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), p);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Plays the rewarded ad that {@code a} is about to show: reward after 1 s (ecpm/input answers 4000 coins), close 1 s later. */
    private static void watchAd(Activity a) {
        // Waits until the ad view is in the window and the next ad has preloaded. Then 1 s of
        // looper time reaches the reward, the poll confirms the 4000 coins, and another second
        // reaches the close.
        LoginSupport.poll(() -> MTKinitAD.jiLiIsReady() // the next one preloaded while this one plays
                && find(a.getWindow().getDecorView(), v -> v instanceof TextView && "激励视频广告".equals(((TextView) v).getText().toString())) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        LoginSupport.poll(() -> "4000".equals(Contents.adCoins));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Logged in: the H5 task page's adshow -> rewarded ad (its eCPM report earns coins) -> adclose(coins)
     * and the task submit; then the withdrawal screen shows that balance and, after its rewarded ad,
     * requests the first amount; both record lists show the result.
     */
    @Test
    public void webTaskEarnsCoinsThatTheWithdrawalScreensSpendAndList() throws Exception {
        LoginSupport.login("job6-withdraw");
        ATStandIn.ecpm = 4000; // one watched ad reports 4000 coins
        ATStandIn.watchMs = 1000; // reward after 1 s of play, close 1 s later
        TaskDomain task = new TaskDomain("17", "逛活动页", "", CompletionMode.CONTINUOUS, 1, 1, 0, true,
                TaskStatus.INCOMPLETE, TaskType.LINK, null, null, null, -1, Collections.emptyList());
        ActivityController<Activity_WebView_FuLi> web = open(Activity_WebView_FuLi.class,
                from -> Activity_WebView_FuLi.newInstance(from, "https://web.example/activity/1.html", task));
        // The WebView sits somewhere inside x5WebView's hierarchy, so it is found by type.
        WebView page = (WebView) find(web.get().binding.x5WebView, v -> v instanceof WebView);
        Object js = shadowOf(page).getJavascriptInterface("android");
        // adshow is invoked by reflection, as the page's script would call it, with task 17's id.
        // The fourth argument, 50, later shows up in the gold dialog and in the 4050 balance.
        java.lang.reflect.Method adshow = js.getClass().getMethod("adshow", String.class, String.class, String.class, String.class);
        adshow.setAccessible(true);
        Thread.sleep(510);
        adshow.invoke(js, "17", "1701", "105", "50");
        watchAd(web.get());
        // After the close the page receives adclose with the 4000 coins the eCPM report earned.
        assertEquals("javascript:adclose(4000)", shadowOf(page).getLastLoadedUrl());
        LoginSupport.poll(() -> shows("50")); // task/have-done accepted: the gold dialog
        web.pause().stop().destroy();

        ActivityController<Activity_TIXianXiangQing> cash = open(Activity_TIXianXiangQing.class,
                from -> Activity_TIXianXiangQing.newInstance(from));
        // 4050 is 4000 from the ad plus the 50 task coins. The six options must also be listed
        // before the click.
        LoginSupport.poll(() -> "4050".equals(text(cash.get(), R.id.tvMoney)) && rows(cash.get(), R.id.recyTixianList) == 6);
        Thread.sleep(510);
        // With 4050 coins, at least the 3000 needed, the click starts the rewarded ad instead of
        // the short-balance toast.
        cash.get().binding.clickTixian.performClick();
        watchAd(cash.get());
        LoginSupport.poll(() -> shows("申请提现成功"));
        LoginSupport.poll(() -> "5050".equals(text(cash.get(), R.id.tvMoney))); // 4050 + 4000 - 3000
        cash.pause().stop().destroy();

        ActivityController<Activity_TiXianList> records = open(Activity_TiXianList.class, Activity_TiXianList::newInstance);
        // Exactly one withdrawal record: the request just made.
        LoginSupport.poll(() -> rows(records.get(), R.id.recyTixianList) == 1);
        ActivityController<Activity_JinBiList> coins = open(Activity_JinBiList.class, Activity_JinBiList::newInstance);
        // Four coin records are expected from the backend after these steps.
        LoginSupport.poll(() -> rows(coins.get(), R.id.recyJinBiList) == 4);
        // Destroyed so their observers do not outlive the test, as with the other screens.
        records.pause().stop().destroy();
        coins.pause().stop().destroy();
    }
}
