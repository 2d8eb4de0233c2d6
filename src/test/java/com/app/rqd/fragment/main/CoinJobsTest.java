/*
 * Robolectric tests that start the app the way the launcher does, against the local BackendServer,
 * then tap views, drag the news list and move the main looper's clock to check each coin reward.
 * Logged-in tests call LoginSupport.login before launch, and the others run as a guest. The server
 * is started once for the class and reset before every test, and WelfareManager is released after
 * each one, so every test begins like a new process. Results are read from the screen, from toasts
 * and from the static FuLiModel task fields.
 */
package com.app.rqd.fragment.main;

import static com.app.rqd.LoginSupport.poll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.rqd.LoginSupport;
import com.app.rqd.MainActivity;
import com.app.rqd.activity.Activity_LogIn;
import com.app.rqd.activity.Activity_Splash;
import com.app.rqd.activity.Activity_WebView;
import com.app.rqd.activity.drama.DramaDetailActivity;
import com.app.rqd.activity.drama.helper.DramaInfoData;
import com.app.rqd.utils.RQD_Utils;
import com.meldemex.resoullq.R;
import com.meldemex.server.BackendServer;
import com.meldemex.welfare.lib.WelfareManager;
import com.meldemex.welfare.lib.widget.circular_reward.ProgressState;
import com.meldemex.welfare.lib.widget.circular_reward.RewardProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Coins on content screens: the hourly red packet, the progress reward, the sign-in reminder. */
@RunWith(RobolectricTestRunner.class)
public class CoinJobsTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, while the reset below runs before every test.
        BackendServer.ensureStarted();
    }

    @Before
    public void fresh() {
        BackendServer.reset();
        pause(); // the last test's last tap
    }

    @After
    public void oneProcessPerTest() {
        WelfareManager.release(); // the next test's App sets it (and DialogX) up again, as a new process would
    }

    private static void idle(long ms) {
        // Runs every main-looper task due within the next ms of looper time; idle(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The launcher as Android starts it: consent, splash, MainActivity, whose Home loads its task list. */
    private static MainActivity launch() {
        Activity splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Accepts the consent dialog the splash shows before anything else can happen.
        ShadowDialog.getLatestDialog().findViewById(R.id.clikc_next).performClick();
        // Six seconds of looper time let the splash finish its delayed work and start
        // MainActivity.
        idle(6000);
        // MainActivity is built from the exact intent the splash started, so it gets the same
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Home has loaded its task list once FuLiModel.homeFixed is set.
        poll(() -> FuLiModel.homeFixed != null);
        return main;
    }

    /** Half a second of the user's time: FastClick drops a tap within 500 ms (wall clock) of the last one. */
    private static void pause() {
        try {
            // Both clocks must move: the sleep moves the wall clock FastClick reads, and the idle
            // moves looper time for posted work; 510 ms clears the 500 ms window by 10 ms.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of letting the next tap come too early.
            throw new AssertionError(e);
        }
        idle(510);
    }

    /** A user's tap, a moment after the last one. */
    private static void tap(View v) {
        pause();
        v.performClick();
    }

    /** The shown view (DialogX dialogs sit in the activity's decor view) whose text is {@code text}. */
    private static TextView shown(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so no text under it can match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            // Depth-first in child order: the first matching TextView wins, and null comes back if
            // none matches.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void waitFor(Activity a, String text) {
        poll(() -> shown(a, text) != null);
    }

    @Test
    public void redPacketSendsAGuestToLogin() {
        MainActivity main = launch();
        tap(main.findViewById(R.id.homeTopHongbao));
        // Without a login, the red packet only opens the login screen.
        assertEquals(Activity_LogIn.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redPacketDoubledByTheRewardedAd() {
        LoginSupport.login("coins-a");
        MainActivity main = launch();
        tap(main.findViewById(R.id.homeTopHongbao));
        waitFor(main, "看视频最高得200金币");
        tap(shown(main, "看视频最高得200金币"));
        waitFor(main, "200"); // the gold dialog after the ad: the double was submitted
    }

    @Test
    public void redPacketOnceAnHour() {
        LoginSupport.login("coins-b");
        MainActivity main = launch();
        tap(main.findViewById(R.id.homeTopHongbao));
        waitFor(main, "看视频最高得200金币");
        // imgBtn2 belongs to the DialogX dialog, so it is looked up through the decor view.
        tap(main.getWindow().getDecorView().findViewById(R.id.imgBtn2));
        waitFor(main, "100");
        tap(main.findViewById(R.id.homeTopHongbao));
        // The wait is the minutes left in the current hour: at minute 25 the toast reads 请35分钟后再试.
        assertEquals("请" + (60 - RQD_Utils.getCurrentMinute()) + "分钟后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remindSignLeadsToTheWelfareTab() {
        MainActivity main = launch();
        main.ShowRemindSign();
        // Runs the posted work that puts the reminder on screen before its button is looked up.
        idle(0);
        tap(main.getWindow().getDecorView().findViewById(R.id.tvBtn1));
        poll(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FuLi_Fragment && f.isVisible()));
    }

    @Test
    public void webViewReadingRewardSubmitsTheFloatTask() {
        LoginSupport.login("coins-c");
        MainActivity main = launch();
        RecyclerView news = main.findViewById(R.id.homeXinWenRecy);
        poll(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        // Lets the list lay out, so a view holder exists for position 0.
        idle(0);
        tap(news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemClick));
        // The tap only starts the web screen, which is then built here from that intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        Activity_WebView web = Robolectric.buildActivity(Activity_WebView.class, open).setup().get();
        // Thirty seconds of looper time pass on the web screen before 20 is looked for.
        idle(30000);
        waitFor(web, "20");
    }

    /** A finger drag over the visible news list. */
    private static void swipe(MainActivity main) {
        View list = main.findViewById(R.id.animationNestedScrollView);
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t, so they form one gesture: down at y 800, a move to
        // 400 after 50 ms and up at 300 after 100 ms, an upward drag of 500 px.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        idle(200);
    }

    private static RewardProgressBar homeBar(MainActivity main) {
        return main.findViewById(R.id.progressBar);
    }

    @Test
    public void homeReadingRewardRunsForTheSubTaskIntervalWhileScrolling() {
        LoginSupport.login("coins-e");
        MainActivity main = launch();
        // Waits until the bar has taken its length from the sub-task.
        poll(() -> homeBar(main).getTotalTime() == 30000f); // sub-task 201: intervalTime 30 s
        swipe(main);
        // Each drag keeps the bar running; 15 s is half of the 30 s total.
        idle(15000);
        assertEquals(ProgressState.PAUSED, homeBar(main).getState()); // halfway it waits for more reading
        swipe(main);
        idle(15000);
        // The second drag supplies the other 15 s, and the completion is then counted.
        poll(() -> FuLiModel.homeFloat.getDoneCount() == 1);
        assertNull(shown(main, "20")); // no double offer on the first completion
    }

    @Test
    public void everySecondCompletionOnHomeOffersTheDouble() throws InterruptedException {
        LoginSupport.login("coins-f");
        MainActivity main = launch();
        poll(() -> homeBar(main).getTotalTime() == 30000f);
        for (int completion = 1; completion <= 2; completion++) {
            swipe(main);
            idle(15000);
            swipe(main);
            idle(15000);
            // The lambda below needs an effectively final copy of the loop counter.
            int done = completion;
            poll(() -> FuLiModel.homeFloat.getDoneCount() == done);
            if (completion == 1) {
                assertNull(shown(main, "20"));
                Thread.sleep(30500); // the server takes the next sub-task 30 s (its interval) after the last
            }
        }
        waitFor(main, "20"); // the double offer of the second completion
    }

    @Test
    public void completionWithNoSubTaskSaysTheTaskFailedToLoad() {
        MainActivity main = launch();
        // With no sub-task loaded, Complete has nothing to submit.
        FuLiModel.homeFloat = null;
        ((Home_Fragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fl)).Complete();
        assertEquals("加载任务失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dramaWatchingRewardSubmitsTheFirstSubTaskAfterThirtySeconds() {
        LoginSupport.login("coins-g");
        MainActivity main = launch(); // consent started the drama SDK
        // Waits for the drama task and for the SDK's initialised flag.
        poll(() -> FuLiModel.shopPlayFloat != null && com.app.rqd.Contents.DjInitIsOk);
        ShadowChoreographer.setPaused(true); // frames no longer move the clock: the bar runs only as idleFor(...) moves it
        DramaDetailActivity.start(main, new DramaInfoData("2", "长安月明", "", "古装", "", "2", null, 80, 1002L, 1, 0, "", null, 0));
        DramaDetailActivity detail = Robolectric.buildActivity(DramaDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RewardProgressBar bar = detail.binding.progressBar;
        // At most 50 steps of 100 ms, five seconds of looper time, for playback to start the bar.
        for (int i = 0; i < 50 && bar.getState() != ProgressState.RUNNING; i++) idle(100); // the episode starts playing
        assertEquals(ProgressState.RUNNING, bar.getState());
        // Twenty-nine one-second steps leave the bar just short of 30 s.
        for (int s = 0; s < 29; s++) idle(1000);
        assertEquals(301, (int) FuLiModel.subShopPlayFloat.getId()); // not before the 30 s
        // Up to 20 pauses of about half a second each give the completion and the server's answer
        // time; the loop stops once the sub-task id moves off 301.
        for (int i = 0; i < 20 && FuLiModel.subShopPlayFloat.getId() == 301; i++) pause(); // completion, then the answer
        bar.pause(); // one completion only: the restarted bar stops here
        assertEquals(1, (int) FuLiModel.shopPlayFloat.getDoneCount());
        assertEquals(302, (int) FuLiModel.subShopPlayFloat.getId());
    }
}
