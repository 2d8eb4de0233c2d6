/*
 * Walks the welfare guide for a new user starting from MainActivity, and for a user whose new-user
 * task is already paid. Progress is driven by pollFor, which advances the main looper in 100 ms
 * steps and sleeps between them so work on other threads can finish. Spotlights are tapped through
 * each GuideDialog's private stageLightPathStub view, read by reflection. tapped holds every
 * dialog already used, so each call waits for a new spotlight. Each started activity is picked up
 * from its starter's shadow and built by hand.
 */
package com.meldemex.welfare.lib.features

import android.app.Activity
import android.os.Looper
import android.view.View
import com.app.rqd.MainActivity
import com.kongzue.dialogx.dialogs.GuideDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.meldemex.resoullq.wxapi.WXEntryActivity
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.features.cash.WelfareCashActivity
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager
import com.meldemex.welfare.lib.features.main.WelfareMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate

/**
 * The new-user guide from MainActivity for a signed-in new user: LOGIN passes on to REWARD_AD, whose
 * dialog ("开") pays the hidden new-user task (scene 109) after the rewarded ad; closing it opens the
 * welfare centre, whose spotlights lead to the withdrawal entry, the cash item and its button, and,
 * back on the centre, the check-in reminder and the check-in button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class WelfareGuideJobTest : WelfareTabSupport() {

    /**
     * Filled only by tapSpotlight and never cleared; JUnit makes a new instance for each test.
     */
    private val tapped = mutableSetOf<BaseDialog>()

    /** The guide is process-wide; an earlier test's guide would keep this start from running. */
    @Before
    fun freshGuide() = WelfareGuideManager.onGuideFinished()

    private fun pollFor(done: () -> Boolean) {
        // At most 100 rounds, about 10 s of looper time and 3 s of real sleep, before the
        // AssertionError.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        }
        throw AssertionError("condition not reached")
    }

    /** A tap on the lit area of the next spotlight the guide shows. */
    private fun tapSpotlight() {
        var stub: View? = null
        pollFor {
            // This finds the newest running GuideDialog not yet tapped. The && adds it to tapped
            // only once its stub is attached, so a spotlight still being laid out is tried again.
            val guide = BaseDialog.getRunningDialogList().lastOrNull { it is GuideDialog && it !in tapped }
            stub = guide?.let { STUB.get(it) as View? }
            stub?.isAttachedToWindow == true && tapped.add(guide!!)
        }
        stub!!.performClick()
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>) =
        shadowOf(from).let { shadow ->
            pollFor { shadow.peekNextStartedActivity() != null }
            // The controller is returned before setup, so the caller chooses when the activity is
            // created.
            Robolectric.buildActivity(type, shadow.nextStartedActivity)
        }

    @Test
    fun aNewUsersGuideLeadsFromTheRewardThroughAWithdrawalToTheCheckIn() {
        login("job5-guide")
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        pollFor { root().findViewById<View>(R.id.btn_open)?.isShown == true }
        root().findViewById<View>(R.id.btn_open)!!.performClick()
        // The coin total is awaited rather than read once, because it changes only after the
        // reward is paid.
        pollFor { coins() == 500 + AD }
        assertEquals(0.3, call("wallet/detail").getAsJsonObject("data").get("withdrawableMoney").asDouble, 0.001)

        root().findViewById<View>(R.id.btn_close_bottom)!!.performClick()
        // main is paused before the welfare centre is built, as it would be when another activity
        // comes to the front.
        val welfare = next(main.pause().get(), WelfareMainActivity::class.java).setup()
        tapSpotlight() // the withdrawal entry
        val cash = next(welfare.pause().get(), WelfareCashActivity::class.java).setup()
        tapSpotlight() // the enabled cash item: 0.3 元 of task cash
        tapSpotlight() // the withdraw button
        Robolectric.buildActivity(WXEntryActivity::class.java, WelfareCashJobsTest.awaitWechat()).setup()
            .newIntent(WelfareCashJobsTest.wechatTransferAnswer("success"))
        awaitDialogText(R.id.tv_dialog_tip, "恭喜您，现金已到账！")
        idle(1600)
        shownDialog()!!.findViewById<View>(R.id.btn_dialog_confirm)!!.performClick()
        // The welfare centre gets the cash page's result and is resumed; after that the check-in
        // reminder is expected.
        shadowOf(welfare.get()).receiveResult(cash.get().intent, shadowOf(cash.get()).resultCode, null)
        welfare.resume()

        pollFor { shownDialog()?.findViewById<View>(R.id.btn_check_in_confirm) != null }
        shownDialog()!!.findViewById<View>(R.id.btn_check_in_confirm)!!.performClick()
        tapSpotlight() // the check-in button
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a Monday check-in pays 50 and
        // a Sunday one 200.
        val reward = intArrayOf(50, 60, 70, 80, 90, 100, 200)[LocalDate.now().dayOfWeek.value - 1]
        pollFor { coins() == 500 + AD + reward }
        assertEquals(4, WelfareCashJobsTest.lastRecord().get("submitStatue").asInt)
    }

    /** A finished new-user task skips the reward and withdrawal steps: the check-in reminder comes next. */
    @Test
    fun aUserWhoseNewUserGiftIsPaidIsGuidedStraightToTheCheckIn() {
        login("job5-guide-paid")
        call("task/have-done", "taskId", "9", "id", "901")
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        pollFor { shownDialog()?.findViewById<View>(R.id.btn_check_in_confirm) != null }
        // With the new-user gift already paid, MainActivity shows no btn_open.
        assertNull(root().findViewById<View>(R.id.btn_open))
        shownDialog()!!.findViewById<View>(R.id.btn_check_in_confirm)!!.performClick()
        // MainActivity shows no check-in button, so the welfare centre opens for the next step.
        next(main.pause().get(), WelfareMainActivity::class.java).setup()
        tapSpotlight()
    }

    private companion object {
        /**
         * Looked up once for the class; isAccessible lets the private field be read from any
         * GuideDialog.
         */
        val STUB = GuideDialog::class.java.getDeclaredField("stageLightPathStub").apply { isAccessible = true }
    }
}
