/*
 * Tests the withdraw reminder that WelfareManager adds when reminderWithdrawCash is on. A
 * repository delegates to the test server but answers getUserInfo from a fixed queue of users.
 * After init, the test fetches through the manager's wrapped repository four times, running the
 * main looper after each fetch. It records every dialog request the action handler receives. Only
 * the rise that comes while withdrawals remain should ask for the dialog, with the change and the
 * new total.
 */
package com.meldemex.welfare.lib.internal

import android.app.Application
import android.content.Context
import android.os.Looper
import com.meldemex.welfare.WelfareTestServer
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.domain.UserDomain
import com.meldemex.welfare.lib.inter.WelfareActionHandler
import com.meldemex.welfare.lib.inter.WelfareRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The withdraw reminder: with reminderWithdrawCash on, WelfareManager wraps the repository, and a
 * rise of ecpmAmount between two user fetches asks the host to show the withdraw dialog, but only
 * while withdrawals of that kind remain (ecpmMoneyCount > 0).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternalChangeListenerTest {

    /**
     * Each entry holds the change amount and the total amount of one dialog request, in the order
     * they were received.
     */
    private val dialogs = mutableListOf<Pair<Double, Double>>()

    private val handler = object : WelfareActionHandler {
        override fun handleTask(context: Context, taskDomain: TaskDomain) = false
        override fun handleShare(context: Context, extras: Map<String, Any>) {}
        override fun interceptTask(context: Context, taskDomain: TaskDomain) = taskDomain
        override fun handleLinkTask(context: Context, link: String) {}
        override suspend fun ensureLogin(context: Context) = true
        override fun showWithdrawCashDialog(context: Context, changeAmount: Double, totalAmount: Double) {
            dialogs.add(changeAmount to totalAmount)
        }
    }

    /**
     * Only ecpmAmount and ecpmMoneyCount vary, and every other field is zero or the same id.
     */
    private fun user(ecpm: Double, ecpmCount: Int) = UserDomain("1", 0.0, 0.0, ecpm, 0.0, 0, ecpmCount, 0)

    @After
    fun tearDown() = WelfareManager.release()

    @Test
    fun ecpmRiseRemindsOnlyWhileWithdrawalsRemain() = runBlocking {
        val fetches = ArrayDeque(listOf(user(1.0, 1), user(1.5, 2), user(2.0, 0), user(1.0, 3)))
        // The delegate gives the rest of the repository. Only getUserInfo is replaced, and a fifth
        // fetch would throw on the empty queue.
        val server = object : WelfareRepository by WelfareTestServer.repository("unused") {
            override suspend fun getUserInfo(): WelfareResult<UserDomain> = WelfareResult.Success(fetches.removeFirst())
        }
        WelfareManager.init(
            RuntimeEnvironment.getApplication(),
            WelfareConfig.Build().setRepository(server).setActionHandler(handler).setReminderWithdrawCash(true).build()
        )
        // The fetches go through the manager's repository, not server, because only the manager's
        // wrapper compares snapshots.
        val repository = WelfareManager.welfareRepository!!
        repeat(4) {
            repository.getUserInfo()
            // The looper is idled after each fetch, so anything the wrapper posted runs before the
            // next fetch changes the snapshot.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // First fetch: no snapshot yet. Third: no withdrawals left. Fourth: a fall.
        assertEquals(listOf(0.5 to 1.5), dialogs)
    }
}
