/*
 * Checks that UserCheckInHelper.isCheckIn() turns from false to true once the weekly check-in day
 * marked AVAILABLE is submitted through the repository. The repository comes from
 * WelfareTestServer for a fresh user token. It is handed to WelfareManager through a
 * WelfareConfig, so init must run before the helper is asked. tearDown releases the manager
 * afterwards.
 */
package com.meldemex.welfare.lib.utils

import android.app.Application
import android.content.Context
import com.meldemex.welfare.WelfareTestServer
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.enums.CheckInDayState
import com.meldemex.welfare.lib.inter.WelfareActionHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** isCheckIn() is false while today's check-in is open and true once it is done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCheckInHelperTest {

    /**
     * Runs after each test so the state set up by WelfareManager.init does not carry over into the
     * next test.
     */
    @After
    fun tearDown() = WelfareManager.release()

    @Test
    fun checkedInOnlyAfterTodaysCheckIn() = runBlocking {
        // A fresh token means a user with no check-in yet, which the first assertFalse relies on.
        val repository = WelfareTestServer.repository(WelfareTestServer.freshUserToken())
        // Minimal handler: no task is handled or altered (interceptTask returns the task it was
        // given) and login always succeeds, so only the repository decides the check-in state.
        val handler = object : WelfareActionHandler {
            override fun handleTask(context: Context, taskDomain: TaskDomain) = false
            override fun handleShare(context: Context, extras: Map<String, Any>) {}
            override fun interceptTask(context: Context, taskDomain: TaskDomain) = taskDomain
            override fun handleLinkTask(context: Context, link: String) {}
            override suspend fun ensureLogin(context: Context) = true
        }
        WelfareManager.init(
            RuntimeEnvironment.getApplication(),
            WelfareConfig.Build().setRepository(repository).setActionHandler(handler).setReminderWithdrawCash(false).build()
        )
        // Asked before any submit, while today's day is still open for the new user.
        assertFalse(UserCheckInHelper.isCheckIn())

        // The cast throws ClassCastException on any non-Success result, which fails the test at
        // this point.
        val week = (repository.getCheckInTask(WelfareConfig.CheckInMode.Week) as WelfareResult.Success).data
        // first throws NoSuchElementException when no day is AVAILABLE, for example if today were
        // already checked in.
        val today = week.days.first { it.state == CheckInDayState.AVAILABLE }
        repository.submitTaskData(today.task, today.subTask)
        // Asked again straight after the submit, with no refresh step in between.
        assertTrue(UserCheckInHelper.isCheckIn())
    }
}
