/*
 * Runs WelfareRepositoryImp against WelfareTestServer with a new user token for every test,
 * created in setUp. It checks how the repository maps the server's pages: the seven weekly
 * check-in days with their rewards and their states relative to today, the state change after a
 * submit, and the task list with sub-tasks, time windows and rewards. The expected day states
 * depend on the device's current weekday, held in todayIndex.
 */
package com.meldemex.welfare.net.imp

import android.app.Application
import com.meldemex.welfare.WelfareTestServer
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.CheckInDayDomain
import com.meldemex.welfare.lib.enums.CheckInDayState
import com.meldemex.welfare.lib.enums.CompletionMode
import com.meldemex.welfare.lib.enums.TaskStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** WelfareRepositoryImp maps the server's task pages into check-in days and task lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelfareRepositoryImpTest {

    private lateinit var repository: WelfareRepositoryImp

    /** Monday = 0 … Sunday = 6, the order of the weekly check-in sub-tasks. */
    private val todayIndex = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7

    @Before
    fun setUp() {
        repository = WelfareTestServer.repository(WelfareTestServer.freshUserToken())
    }

    /**
     * Blocks on the suspend call. The cast fails the test with ClassCastException on any
     * non-Success result.
     */
    private fun week(): CheckInDayDomain = runBlocking {
        val result = repository.getCheckInTask(WelfareConfig.CheckInMode.Week)
        (result as WelfareResult.Success).data
    }

    @Test
    fun weekCheckInMarksTodayAvailablePastMakeUpFutureLocked() {
        val days = week().days
        assertEquals(7, days.size)
        assertEquals(listOf(50.0, 60.0, 70.0, 80.0, 90.0, 100.0, 200.0), days.map { it.rewardAmount })
        // Only day 0 is expected to carry a double amount; !! throws if it is null.
        assertEquals(100.0, days[0].doubleAmount!!, 0.0)
        // Earlier days are MAKE_UP, today is AVAILABLE and later days are LOCKED. On a Monday no
        // day is MAKE_UP, and on a Sunday none is LOCKED.
        days.forEachIndexed { i, day ->
            val expected = when {
                i < todayIndex -> CheckInDayState.MAKE_UP
                i == todayIndex -> CheckInDayState.AVAILABLE
                else -> CheckInDayState.LOCKED
            }
            assertEquals("day $i", expected, day.state)
        }
        assertEquals("今天", days[todayIndex].displayName)
    }

    @Test
    fun submittedCheckInComesBackCheckedIn() = runBlocking {
        val today = week().days[todayIndex]
        // Submits the task and sub-task objects of the mapped day, then fetches the week again
        // through the repository to read the new state.
        assertTrue(repository.submitTaskData(today.task, today.subTask) is WelfareResult.Success)
        assertEquals(CheckInDayState.CHECKED_IN, week().days[todayIndex].state)
    }

    @Test
    fun taskListMapsTheServerTasks() = runBlocking {
        val tasks = (repository.getTaskData() as WelfareResult.Success).data
        // Type 1 tasks (header, check-in, treasure chest …) are fetched by their own calls.
        assertTrue(tasks.none { it.taskId.toInt() <= 9 })
        val meals = tasks.first { it.taskId == "14" }
        assertEquals(CompletionMode.INTERMITTENT, meals.completionMode)
        assertEquals(listOf("早餐", "午餐", "晚餐"), meals.subTasks.map { it.subTaskName })
        // Times are in seconds with an inclusive end, so the window is 4 × 3600 − 1 = 14399.
        val breakfast = meals.subTasks[0]
        // 06:00:00 to 09:59:59, whatever the time zone.
        assertEquals(4 * 3600L - 1, breakfast.endTime!! - breakfast.startTime!!)
        assertNull(breakfast.doubleReward)
        assertEquals(TaskStatus.INCOMPLETE, breakfast.status)
        // single() throws unless the task has exactly one sub-task.
        val morning = tasks.first { it.taskId == "12" }.subTasks.single()
        assertEquals(160.0, morning.doubleReward!!, 0.0)
    }
}
