/*
 * Shows the withdraw reminder over a WelfareRulesActivity and reads back the next-show time it
 * stores in WSpUtils under next_show_time_WelfareRemindWithdrawCashDialog, comparing it with the
 * moment of the tap. The same key is rewritten into the past to end a snooze early.
 */
package com.meldemex.welfare.lib.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.features.cash.WelfareCashActivity
import com.meldemex.welfare.lib.features.rules.WelfareRulesActivity
import com.meldemex.welfare.lib.utils.WSpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/**
 * The withdraw reminder's snooze rule: "去提现" opens the cash page and keeps the reminder away for
 * five minutes; "不再提醒" keeps it away until the next midnight.
 */
@RunWith(RobolectricTestRunner::class)
class WelfareRemindWithdrawCashDialogTest {

    /**
     * Clearing stored values and releasing WelfareManager keeps one test's snooze time from hiding
     * the dialog in the next test.
     */
    @After
    fun tearDown() {
        WSpUtils.clear()
        WelfareManager.release()
    }

    private fun shown(activity: Activity, id: Int): View? {
        // Idling the main looper runs the posted show before the lookup; a view that exists but is
        // not shown counts as absent.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.window.decorView.findViewById<View>(id)?.takeIf { it.isShown }
    }

    @Test
    fun goingToWithdrawSnoozesFiveMinutesAndNotRemindingSnoozesUntilMidnight() {
        val activity = Robolectric.buildActivity(WelfareRulesActivity::class.java).setup().get()
        WelfareRemindWithdrawCashDialog.show(activity, 1.5)
        // This time is taken before the click, so the stored time minus it is at least 300,000 ms;
        // the extra 1,000 ms allowed covers the time between here and the store.
        val tapped = System.currentTimeMillis()
        shown(activity, R.id.btn_withdrawal)!!.performClick()
        val snooze = WSpUtils.getLong("next_show_time_WelfareRemindWithdrawCashDialog", -1L) - tapped
        assertTrue("snooze $snooze", snooze in 5 * 60_000L..5 * 60_000L + 1_000L)
        assertEquals(WelfareCashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        WelfareRemindWithdrawCashDialog.show(activity, 1.5)
        // Still inside the five-minute snooze, so show puts up no visible dialog.
        assertNull(shown(activity, R.id.btn_not_remind))
        // Five minutes later (the stored time moved back) it shows again.
        WSpUtils.putLong("next_show_time_WelfareRemindWithdrawCashDialog", System.currentTimeMillis() - 1)
        WelfareRemindWithdrawCashDialog.show(activity, 1.5)
        shown(activity, R.id.btn_not_remind)!!.performClick()

        // This is the next local midnight: a run at 15:00 gives 00:00 of the following day in the
        // system zone. The 999 ms delta lets the stored value differ from it by under a second.
        val midnight = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val next = WSpUtils.getLong("next_show_time_WelfareRemindWithdrawCashDialog", -1L)
        assertEquals(midnight.toDouble(), next.toDouble(), 999.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        WelfareRemindWithdrawCashDialog.show(activity, 1.5)
        assertNull(shown(activity, R.id.btn_not_remind))
    }
}
