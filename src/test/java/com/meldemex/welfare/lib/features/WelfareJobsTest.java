/*
 * Drives the welfare centre's home jobs end to end on a tall screen, through MainActivity's FuLi
 * tab and the login screens: guest login, daily check-in and make-up, timed video tasks, a task
 * the server refuses, the drink dialog, link tasks, the floating bubble, coin exchange, a logout
 * and new login, and the chest corner. Each test signs a new user in, opens the tab through the
 * helpers it inherits, taps real views, then checks the dialogs and toasts shown and the wallet on
 * the test server. Rewards that follow a rewarded ad add AD on top of the task's own coins.
 */
package com.meldemex.welfare.lib.features;

import static com.meldemex.welfare.lib.features.WelfareTabSupport.AD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.rqd.App;
import com.app.rqd.LoginSupport;
import com.app.rqd.MainActivity;
import com.app.rqd.StartTest;
import com.app.rqd.activity.Activity_LogIn;
import com.app.rqd.activity.Activity_Set;
import com.app.rqd.activity.drama.DramaDetailActivity;
import com.app.rqd.utils.MySP;
import com.google.gson.JsonObject;
import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.features.web.WelfareWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;

/**
 * The welfare centre's home jobs from the FuLi tab of MainActivity, against the server replacement
 * through the app's own WelfareRepositoryImp and the ad stand-in. The tall screen lays out every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class WelfareJobsTest extends WelfareTabSupport {

    @Test
    public void newGuestLogsInFromTheWelfareTabAndSeesTheRefreshedPage() {
        welfareTabFromLauncher(); // this host gives no ANDROID_ID

        // A guest sees the login banner instead of the coin and check-in rows.
        assertNotNull(find(root(), "登录后领取新人现金红包"));
        root().findViewById(R.id.btn_to_login).performClick();
        idle(100);
        // Under Robolectric the banner's click only records the started intent, so the test builds
        // Activity_LogIn from that intent itself.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Activity_LogIn.class.getName(), intent.getComponent().getClassName());
        completeLogin(Robolectric.buildActivity(Activity_LogIn.class, intent).setup(), "job5-guest");

        // The tab refreshes in place after the login, so the wait is for the signed-in rows. The
        // video task's counter starts at zero of three.
        LoginSupport.poll(() -> find(root(), "我的金币") != null && find(root(), "每日签到") != null);
        assertTrue(find(root(), "登录后领取新人现金红包") == null);
        assertNotNull(find(root(), "观看广告视频(0/3)"));
    }

    @Test
    public void checkingInTodayAndDoublingTheRewardPaysBothAndLeavesNothingToCheckIn() {
        login("job5-checkin");
        welfareTab();
        // getValue() runs from 1 (Monday) to 7 (Sunday), so the index runs from 0 to 6. On a
        // Wednesday it is 2, which picks a reward of 70.
        int index = LocalDate.now().getDayOfWeek().getValue() - 1;
        int[] reward = {50, 60, 70, 80, 90, 100, 200};
        root().findViewById(R.id.w_btn_check_in_guide).performClick();
        // The dialog offers double the day's reward, but only the base reward has been paid so
        // far. On a Wednesday the text reads 140.0 and the wallet holds 70.
        awaitDialogText(R.id.btn_dialog_confirm, "有机会再得" + reward[index] * 2 + ".0金币");
        assertEquals(reward[index], coins());

        shownDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        awaitDialogText(R.id.btn_dialog_confirm, "开心收下");
        // Confirming plays the ad and pays the doubled amount on top of the base. On a Wednesday
        // that is 70 + 140 + 10 = 220.
        assertEquals(reward[index] * 3 + AD, coins());
        shownDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        LoginSupport.poll(() -> "已签到".equals(((TextView) root().findViewById(R.id.w_btn_check_in_guide)).getText().toString()));
    }

    @Test
    public void aMissedDayIsMadeUpAfterTheVideo() {
        // On a Monday the first cell is today and not a missed day, so the test has nothing to
        // make up.
        assumeTrue(LocalDate.now().getDayOfWeek() != DayOfWeek.MONDAY);
        login("job5-makeup");
        welfareTab();
        // The check-in list's first child is Monday's cell, which offers a make-up on every later
        // day.
        View monday = ((ViewGroup) root().findViewById(R.id.item_check_in_rv)).getChildAt(0);
        assertEquals("补签", ((TextView) monday.findViewById(R.id.item_tv_coin)).getText().toString());
        monday.performClick();
        awaitDialogText(R.id.btn_dialog_confirm, "看视频补签");
        shownDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        awaitDialogText(R.id.btn_dialog_confirm, "有机会再得100.0金币");
        // The make-up pays Monday's 50 plus the ad reward, and then offers its double, 100.
        assertEquals(50 + AD, coins());
    }

    @Test
    public void aVideoTaskPaysAfterItsAdAndThenWaitsForItsInterval() {
        login("job5-task");
        welfareTab();
        taskButton("观看广告视频").performClick();
        awaitDialogText(R.id.btn_dialog_confirm, "开心收下");
        // The task pays 60 coins after its ad, and the wallet shows 60 plus the ad reward.
        assertEquals("60.0金币", dialogText(R.id.tv_dialog_content));
        assertEquals(60 + AD, coins());
        shownDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        LoginSupport.poll(() -> find(root(), "观看广告视频(1/3)") != null);

        // The task list ignores a second tap within 500 ms of real time, so the second tap would
        // be dropped without this wait.
        debounce();
        taskButton("观看广告视频").performClick();
        // The counter has moved to one of three, but the task's interval has not passed, so the
        // tap ends in a toast and not in another ad.
        awaitToast("时间未到，做一下其他任务");
    }

    @Test
    public void aTaskTheServerRefusesShowsTheFailure() {
        login("job5-refused");
        welfareTab();
        // Done meanwhile elsewhere (another device): the page still offers it, the server refuses it.
        assertEquals(0, call("task/have-done", "taskId", "10", "id", "1001").get("code").getAsInt());
        taskButton("每日打卡").performClick();
        awaitToast("任务提交失败");
        // The 100 coins plus the ad reward came from the outside completion. The refused
        // submission pays nothing more.
        assertEquals(100 + AD, coins());
    }

    @Test
    public void theDrinkDialogClaimsTheNextCup() {
        login("job5-drink");
        welfareTab();
        taskButton("喝水打卡").performClick();
        awaitDialogText(R.id.btn_dialog_confirm, "领取奖励");
        shownDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        awaitDialogText(R.id.btn_dialog_confirm, "有机会再得40.0金币");
        // The drink claim pays its 20 coins without an ad, so AD is not added, and the dialog then
        // offers double.
        assertEquals(20, coins());
    }

    @Test
    public void linkAndInviteTasksOpenTheirPagesOrTabs() {
        login("job5-links");
        welfareTab();
        taskButton("逛活动页").performClick();
        Intent web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WelfareWebActivity.class.getName(), web.getComponent().getClassName());
        // Only the prefix is checked, because the query part depends on the signed-in user.
        assertTrue(web.getStringExtra("extra_url").startsWith("https://web.example/activity/1.html?"));

        debounce();
        taskButton("邀请好友").performClick();
        Intent invite = shadowOf(main.get()).getNextStartedActivity();
        assertTrue(invite.getStringExtra("extra_url").startsWith("https://web.example/invite?data="));

        debounce();
        taskButton("看短剧").performClick();
        // The short-drama task switches MainActivity away from its fragment container and opens no
        // page.
        LoginSupport.poll(() -> main.get().findViewById(com.meldemex.resoullq.R.id.fragment_container) == null);
    }

    @Test
    public void theFloatingBubblePaysItsTaskAfterTheAd() {
        login("job5-bubble");
        welfareTab();
        root().findViewById(R.id.floating_reward_one).performClick();
        // The floating bubble pays its task's 50 coins after its ad.
        awaitDialogText(R.id.tv_dialog_content, "50.0金币");
        assertEquals(50 + AD, coins());
    }

    @Test
    public void exchangingCoinsNeedsEnoughCoinsThenTurnsThemIntoCash() {
        login("job5-exchange");
        welfareTab();
        root().findViewById(R.id.btn_exchange_coin).performClick();
        // A new user's balance is 0, which is too little to exchange.
        awaitToast("金币不足");

        call("wallet/add-gold", "goldAmount", "12345");
        debounce();
        root().findViewById(R.id.btn_exchange_coin).performClick();
        awaitToast("兑换成功");
        JsonObject wallet = call("wallet/detail").getAsJsonObject("data");
        assertEquals(45, wallet.get("usableCoins").getAsInt());
        // Going by the assertion's own note, 12300 of the 12345 coins become 1.23 in cash and the
        // 45 coins left over stay usable.
        assertEquals(1.23, wallet.get("coinsMoney").getAsDouble(), 0.001); // 10000金币=1元, as the rules page says
    }

    @Test
    public void afterALogoutFromSettingsTheWelfarePageAndTheChestFollowEachUser() {
        login("job5-first");
        // The two completions of task 8 should bring the shown amount to 250 and hide the chest
        // corner.
        call("task/have-done", "taskId", "8", "id", "801");
        call("task/have-done", "taskId", "8", "id", "802");
        welfareTab();
        View corner = main.get().findViewById(com.meldemex.resoullq.R.id.clickBaoXiang);
        LoginSupport.poll(() -> "250".equals(shownCoins()) && !corner.isShown());

        main.get().findViewById(com.meldemex.resoullq.R.id.clickMy).performClick();
        LoginSupport.poll(() -> main.get().findViewById(com.meldemex.resoullq.R.id.clickSet) != null);
        debounce();
        main.get().findViewById(com.meldemex.resoullq.R.id.clickSet).performClick();
        ActivityController<Activity_Set> set = Robolectric.buildActivity(Activity_Set.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        // Activity_Set is now on top, so MainActivity is paused and stopped as Android would do
        // it, and it is restarted only after the settings screen is gone.
        main.pause().stop();
        set.get().binding.clickOutLogin.performClick();
        set.pause().stop().destroy();
        main.restart().start().resume();
        main.get().findViewById(com.meldemex.resoullq.R.id.clickFuLi).performClick();
        // After the logout the tab falls back to the guest banner.
        LoginSupport.poll(() -> find(root(), "登录后领取新人现金红包") != null);

        root().findViewById(R.id.btn_to_login).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        completeLogin(Robolectric.buildActivity(Activity_LogIn.class, intent).setup(), "job5-second");
        main.restart().start().resume();
        // The second user sees 0 coins and the corner again, so neither the amount nor the chest
        // state carries over from the first user.
        LoginSupport.poll(() -> "0".equals(shownCoins()) && corner.isShown());
    }

    /** The amount that 我的金币 shows (its rolling view keeps the shown string in a tag under its id). */
    private String shownCoins() {
        View amount = find(root(), v -> v.getId() == R.id.tv_user_amount);
        return amount == null ? null : (String) amount.getTag(R.id.tv_user_amount);
    }

    /** On a phone-sized screen the corner takes only the touches on itself, and pays each box after its ad. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theChestCornerTakesItsOwnTouchesAndPaysEachBoxAfterItsAdUntilBothAreDone() {
        login("job5-chest");
        // The new-user gift taken and today checked in: no guide over the screen.
        call("task/have-done", "taskId", "9", "id", "901");
        // Today's check-in id is 600 plus the day's getValue(), for example 603 on a Wednesday.
        call("task/have-done", "taskId", "6", "id", String.valueOf(600 + LocalDate.now().getDayOfWeek().getValue()));
        // Clearing the consent flag makes StartTest walk the launcher path with its consent screen
        // and splash.
        MySP.SetString(App.AGREED, "");
        main = StartTest.startToMain();
        RecyclerView links = main.get().findViewById(com.meldemex.resoullq.R.id.homeTopRecy);
        View ball = main.get().findViewById(com.meldemex.resoullq.R.id.progressBar);
        // The wait is for the home screen's six top links and the ball to be shown.
        LoginSupport.poll(() -> ball.isShown() && links.getAdapter() != null && links.getAdapter().getItemCount() == 6);
        touch(links.findViewHolderForAdapterPosition(5).itemView); // 全部 unfolds the grid
        LoginSupport.poll(() -> links.getAdapter().getItemCount() == 9);
        touch(ball); // to the FuLi tab
        LoginSupport.poll(() -> find(root(), "做任务赚金币") != null);

        main.get().findViewById(com.meldemex.resoullq.R.id.clickShortPay).performClick();
        LoginSupport.poll(() -> main.get().findViewById(com.meldemex.resoullq.R.id.payList) != null
                && ((RecyclerView) main.get().findViewById(com.meldemex.resoullq.R.id.payList)).getAdapter().getItemCount() >= 9);
        // A real touch on the third pay-list row must open the drama details. That shows the
        // corner, which sits over the screen, leaves other views' touches alone.
        touch(((RecyclerView) main.get().findViewById(com.meldemex.resoullq.R.id.payList)).findViewHolderForAdapterPosition(2).itemView);
        assertEquals(DramaDetailActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        main.get().findViewById(com.meldemex.resoullq.R.id.clickHome).performClick();
        View corner = main.get().findViewById(com.meldemex.resoullq.R.id.clickBaoXiang);
        // The running total starts from whatever the user already has. With a start of P, the
        // first box leaves P + 110 and the second P + 270.
        int paid = coins();
        for (int box : new int[]{100, 150}) {
            LoginSupport.poll(corner::isShown);
            touch(corner);
            awaitDialogText(R.id.btn_dialog_confirm, "有机会再得" + box * 2 + ".0金币");
            paid += box + AD;
            assertEquals(paid, coins());
            idle(1600); // the close button is enabled 1.5 s after the dialog shows
            // Closing with the close button, not confirm, takes no doubling, so only box plus AD
            // is added.
            shownDialog().findViewById(R.id.btn_close).performClick();
            idle(100);
        }
        // Once both boxes are paid, the corner hides itself.
        LoginSupport.poll(() -> !corner.isShown());
        touch(main.get().findViewById(com.meldemex.resoullq.R.id.homeTopHongbao));
        awaitToast("看视频最高得200金币");
    }

    /** A finger's tap at the middle of {@code v}, given to MainActivity's window as the screen gives it. */
    private void touch(View v) {
        // touch can follow another tap at once, so the debounce window is waited out first.
        debounce();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The coordinates are the view's centre in window space, because the events go to the
        // activity's window and pass through its normal hit testing.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap, so it reaches whatever
        // view is on top at that point.
        main.get().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        main.get().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }
}
