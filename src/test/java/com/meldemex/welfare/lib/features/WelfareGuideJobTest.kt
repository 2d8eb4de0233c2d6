package com.meldemex.welfare.lib.features

import android.os.Looper
import com.app.rqd.MainActivity
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The new-user guide from MainActivity for a signed-in new user: LOGIN passes on to REWARD_AD, whose
 * dialog ("开") pays the hidden new-user task (scene 109) after the rewarded ad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class WelfareGuideJobTest : WelfareTabSupport() {

    /** The guide is process-wide; an earlier test's guide would keep this start from running. */
    @Before
    fun freshGuide() = WelfareGuideManager.onGuideFinished()

    private fun pollFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(30)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun aNewUsersGuidePassesLoginAndItsRewardDialogPaysTheNewUserTaskAfterTheAd() {
        login("job5-guide")
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        pollFor { root().findViewById<android.view.View>(R.id.btn_open)?.isShown == true }
        root().findViewById<android.view.View>(R.id.btn_open).performClick()
        pollFor { call("wallet/detail").getAsJsonObject("data").get("usableCoins").asInt == 500 + AD }
        assertEquals(0.3, call("wallet/detail").getAsJsonObject("data").get("withdrawableMoney").asDouble, 0.001)
    }
}
