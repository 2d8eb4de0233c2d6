/*
 * Tests the H5 task page and the meal-subsidy dialog. The page test opens the link task's
 * WelfareWebActivity and calls the JsBridge registered under "android" directly, as page script
 * would. It then reads the javascript: URL it loads back and checks the shown gain, the wallet,
 * the share intent and the close. The meal tests move the default time zone so the present moment
 * falls at a chosen local time, then check each meal card's state and what claiming pays. They
 * always restore the previous zone.
 */
package com.meldemex.welfare.lib.features;

import static com.meldemex.welfare.lib.features.WelfareTabSupport.AD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.rqd.LoginSupport;
import com.meldemex.resoullq.wxapi.WXEntryActivity;
import com.meldemex.resoullq.wxapi.WxBusiness;
import com.meldemex.welfare.lib.R;
import com.meldemex.welfare.lib.features.web.JsBridge;
import com.meldemex.welfare.lib.features.web.WelfareWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

/** The H5 task page opened from a link task, driven through its window.android bridge as the page calls it; the eat-task dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class WelfareWebJobsTest extends WelfareTabSupport {

    @Test
    public void thePageShowsAnAdSubmitsItsTaskReportsTheGainAndCloses() {
        login("job5-web");
        welfareTab();
        taskButton("逛活动页").performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<WelfareWebActivity> page = Robolectric.buildActivity(WelfareWebActivity.class, intent).setup();
        idle(100);
        WebView webView = page.get().getViewBinding().webView;
        // The bridge is the object the activity registered with the WebView, taken from the
        // shadow, so its calls run the activity's own handling.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("android");

        bridge.adshow("17", "1701", "", "50");
        // The answer goes back to the page as a loaded javascript: URL, so the test waits for the
        // first adclose call.
        LoginSupport.poll(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).startsWith("javascript:adclose("));
        // The stand-in's eCPM of 10 earns the user 10 x 10% / 1000 = 0.001 yuan, which rounds to 0.
        assertEquals("javascript:adclose(0)", shadowOf(webView).getLastLoadedUrl());
        View pageRoot = page.get().getWindow().getDecorView();
        LoginSupport.poll(() -> find(pageRoot, "+50金币") != null);
        // The task's 50 coins and the ad reward land on the server, and the page shows its own +50
        // toast.
        LoginSupport.poll(() -> coins() == 50 + AD);

        bridge.shareToWx();
        Intent share = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        // Sharing starts the WeChat entry activity with a WebShare business extra and no other
        // screen.
        assertTrue(share.getParcelableExtra("business_type") instanceof WxBusiness.WebShare);

        bridge.closePage();
        // closePage only finishes the activity. The controller still has to be destroyed.
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
    }

    /**
     * The eat dialog's cards read the wall clock in the default time zone, as does the server's meal window,
     * so a zone where it is now 12:30 puts the user at lunch: breakfast is missed, dinner is still to come.
     */
    @Test
    public void theEatDialogClaimsLunchAtLunchTime() {
        TimeZone zone = localTimeNow(12 * 60 + 30);
        try {
            login("job5-eat");
            welfareTab();
            taskButton("吃饭补贴").performClick();
            awaitDialogText(R.id.btn_dialog_confirm, "可领取");
            // At 12:30 breakfast can only be made up, lunch can be claimed and dinner is not due
            // yet.
            assertEquals("可补签", cardState(R.id.eat_breakfast));
            assertEquals("可领取", cardState(R.id.eat_lunch));
            assertEquals("待领取", cardState(R.id.eat_dinner));

            shownDialog().findViewById(R.id.btn_dialog_confirm).performClick();
            awaitDialogText(R.id.tv_dialog_content, "50.0金币");
            // Claiming the meal now pays 50 coins with no ad, so AD is not added.
            assertEquals(50, coins());
        } finally {
            // The default zone is global, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    /** At 15:30 breakfast and lunch are missed: the dialog offers the first for make-up after a video. */
    @Test
    public void theEatDialogMakesUpAMissedMealAfterTheVideo() {
        TimeZone zone = localTimeNow(15 * 60 + 30);
        try {
            login("job5-eat-makeup");
            welfareTab();
            taskButton("吃饭补贴").performClick();
            awaitDialogText(R.id.btn_dialog_confirm, "可补签");
            assertEquals("可补签", cardState(R.id.eat_lunch));
            assertEquals("待领取", cardState(R.id.eat_dinner));

            shownDialog().findViewById(R.id.btn_dialog_confirm).performClick();
            awaitDialogText(R.id.tv_dialog_content, "50.0金币");
            // The make-up plays an ad first, so it pays 50 plus the ad reward.
            assertEquals(50 + AD, coins());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Sets the default time zone to the one where it is now {@code minuteOfDay}; returns the previous zone. */
    static TimeZone localTimeNow(int minuteOfDay) {
        TimeZone previous = TimeZone.getDefault();
        // The offset is the target minute minus the current UTC minute of the day. Suppose UTC
        // reads 10:00 and the target is 12:30: the offset is 750 - 600 = 150, giving GMT+02:30.
        int minutes = minuteOfDay - (int) (System.currentTimeMillis() / 60_000 % 1440);
        // The offset is kept between -12:00 and +14:00, the range real zones use. Suppose UTC
        // reads 01:00 and the target is 15:30: 870 is over 840, so it becomes -570, giving
        // GMT-09:30.
        if (minutes < -12 * 60) minutes += 1440;
        if (minutes > 14 * 60) minutes -= 1440;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
        return previous;
    }

    static String cardState(int card) {
        return ((TextView) shownDialog().findViewById(card).findViewById(R.id.item_state)).getText().toString();
    }
}
