package com.app.rqd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import com.meldemex.resoullq.R;
import com.meldemex.server.BackendServer;
import com.meldemex.welfare.lib.domain.SubTaskDomain;
import com.meldemex.welfare.lib.domain.TaskDomain;
import com.meldemex.welfare.lib.enums.CompletionMode;
import com.meldemex.welfare.lib.enums.TaskStatus;
import com.meldemex.welfare.lib.enums.TaskType;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.Consumer;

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
    }

    /** Calls a screen's own newInstance and starts the Activity from the Intent it sent. */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, Consumer<Activity> newInstance) throws InterruptedException {
        Thread.sleep(510); // FastClick lets one start through every 500 ms of wall-clock time
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        newInstance.accept(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static int rows(Activity a, int recyclerId) {
        RecyclerView list = a.findViewById(recyclerId);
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
        LoginSupport.poll(() -> rows(a, R.id.recyTixianList) == 6);
        assertEquals(300, a.haveAmount); // 0.3 元 = 300 coins, the first option preselected
        a.binding.clickTixian.performClick();
        assertEquals("当前金币数不够", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staticScreensOpenWithTheirLayouts() throws Exception {
        ActivityController<Activity_TiXianSave> save = open(Activity_TiXianSave.class, from -> Activity_TiXianSave.newInstance(from));
        save.get().findViewById(R.id.clickBack).performClick();
        assertTrue(save.get().isFinishing());

        ActivityController<Activity_CeShi> ceshi = open(Activity_CeShi.class, from -> Activity_CeShi.newInstance(from));
        assertEquals(50, rows(ceshi.get(), R.id.recycler_view));

        ActivityController<A_Activity> blank = open(A_Activity.class, from -> A_Activity.newInstance(from));
        A_Fragment fragment = A_Fragment.newInstance();
        blank.get().getSupportFragmentManager().beginTransaction().add(R.id.fl_content_container, fragment).commitNow();
        assertNotNull(fragment.getView());
    }

    private static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())) != null;
    }

    private static View find(View v, java.util.function.Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), p);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Logged in: the H5 task page's adshow -> rewarded ad (its eCPM report earns coins) -> adclose(coins)
     * and the task submit; then the withdrawal screen shows that balance and, after its rewarded ad,
     * requests the first amount; both record lists show the result.
     */
    @Test
    public void webTaskEarnsCoinsThatTheWithdrawalScreensSpendAndList() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        LoginSupport.login("job6-withdraw");
        ATStandIn.ecpm = 400; // one watched ad reports 400 coins
        TaskDomain task = new TaskDomain("17", "逛活动页", "", CompletionMode.CONTINUOUS, 1, 1, 0, true,
                TaskStatus.INCOMPLETE, TaskType.LINK, null, null, null, -1, Collections.emptyList());
        ActivityController<Activity_WebView_FuLi> web = open(Activity_WebView_FuLi.class,
                from -> Activity_WebView_FuLi.newInstance(from, "https://web.example/activity/1.html", task));
        WebView page = (WebView) find(web.get().binding.x5WebView, v -> v instanceof WebView);
        Object js = shadowOf(page).getJavascriptInterface("android");
        java.lang.reflect.Method adshow = js.getClass().getMethod("adshow", String.class, String.class, String.class, String.class);
        adshow.setAccessible(true);
        Thread.sleep(510);
        adshow.invoke(js, "17", "1701", "105", "50");
        LoginSupport.poll(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:adclose("));
        System.out.println("JOB6 " + shadowOf(page).getLastLoadedUrl()+" "+Contents.adCoins);
        LoginSupport.poll(() -> shows(web.get(), "50"));
        web.pause().stop().destroy();

        ActivityController<Activity_TIXianXiangQing> cash = open(Activity_TIXianXiangQing.class,
                from -> Activity_TIXianXiangQing.newInstance(from));
        LoginSupport.poll(() -> "450".equals(text(cash.get(), R.id.tvMoney)) && rows(cash.get(), R.id.recyTixianList) == 6);
        Thread.sleep(510);
        cash.get().binding.clickTixian.performClick();
        LoginSupport.poll(() -> shows(cash.get(), "申请提现成功"));
        LoginSupport.poll(() -> "550".equals(text(cash.get(), R.id.tvMoney)));

        ActivityController<Activity_TiXianList> records = open(Activity_TiXianList.class, Activity_TiXianList::newInstance);
        LoginSupport.poll(() -> rows(records.get(), R.id.recyTixianList) == 1);
        ActivityController<Activity_JinBiList> coins = open(Activity_JinBiList.class, Activity_JinBiList::newInstance);
        LoginSupport.poll(() -> rows(coins.get(), R.id.recyJinBiList) == 4);
    }
}
