/*
 * Implements the welfare repository by calling the welfare HTTP API and turning its paged or
 * single responses into domain objects, with ad and Wechat steps handed to the injected providers.
 * Each request goes through apiCatchError or apiCatchErrorPage, which run it as a Deferred in one
 * shared unconfined scope and turn a nonzero code or a thrown exception into a failed Result.
 * Public methods await those Deferreds and fold them into WelfareResult success or error values,
 * supplying a Chinese fallback message when the exception has none. Task lists from the server all
 * pass through the file-level taskDomainsMap extension, which the check-in builders then extend
 * with day timestamps. Withdrawal is a two-step flow: withdrawalRequest stores the server's
 * transfer fields in the result extras, and withdrawalConfirm reads them back or fetches them
 * again before waiting on Wechat and reporting the outcome.
 */
package com.meldemex.welfare.net.imp

import android.graphics.Color
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.data.EnableInfo
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.CashItemDomain
import com.meldemex.welfare.lib.domain.CheckInDayDomain
import com.meldemex.welfare.lib.domain.CheckInDayItemDomain
import com.meldemex.welfare.lib.domain.ExchangeDomain
import com.meldemex.welfare.lib.domain.ExchangeResultDomain
import com.meldemex.welfare.lib.domain.HistoryItemDomain
import com.meldemex.welfare.lib.domain.NotifyDomain
import com.meldemex.welfare.lib.domain.RewardDomain
import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.domain.UserDomain
import com.meldemex.welfare.lib.domain.WithdrawalResultDomain
import com.meldemex.welfare.lib.enums.CashSortType
import com.meldemex.welfare.lib.enums.CheckInDayState
import com.meldemex.welfare.lib.enums.CompletionMode
import com.meldemex.welfare.lib.enums.SceneType
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.enums.TaskType
import com.meldemex.welfare.lib.enums.WithdrawalSource
import com.meldemex.welfare.lib.features.history.HistoryType
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WNumberUtils
import com.meldemex.welfare.net.CipherConfig
import com.meldemex.welfare.net.api.WelfareApiService
import com.meldemex.welfare.net.api.WelfareNetHelper
import com.meldemex.welfare.net.api.entry.ApiLuckUserInfoResult
import com.meldemex.welfare.net.api.entry.ApiPage
import com.meldemex.welfare.net.api.entry.ApiResponse
import com.meldemex.welfare.net.api.entry.ApiTaskRequest
import com.meldemex.welfare.net.api.entry.ApiTaskResult
import com.meldemex.welfare.net.api.entry.ApiUserWalletResult
import com.meldemex.welfare.net.api.entry.ApiWithdrawalReportRequest
import com.meldemex.welfare.net.provider.WelfareAdProvider
import com.meldemex.welfare.net.provider.WelfareAuthProvider
import com.meldemex.welfare.net.provider.WelfareHeaderProvider
import com.meldemex.welfare.net.provider.WelfareWechatProvider

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class WelfareRepositoryImp(
    private val authProvider: WelfareAuthProvider,
    private val headerProvider: WelfareHeaderProvider,
    private val adProvider: WelfareAdProvider,
    private val wechatProvider: WelfareWechatProvider,
    private val cipherConfig: CipherConfig,
    baseUrl: String
) : WelfareRepository {

    /**
     * Built once per repository from the header provider, cipher settings and base URL; apiService
     * below is created from its Retrofit instance, so it must be initialised first.
     */
    private val netHelper: WelfareNetHelper = WelfareNetHelper(headerProvider, cipherConfig, baseUrl)
    /**
     * Every network call in this class goes through this one service instance.
     */
    private val apiService: WelfareApiService = netHelper.retrofit.create(WelfareApiService::class.java)
    /**
     * Dispatchers.Unconfined starts each request on the calling thread and continues it on
     * whichever thread resumes it after suspending. The Deferreds belong to this scope, not to the
     * caller's coroutine.
     */
    private val coroutine = CoroutineScope(Dispatchers.Unconfined)

    // 在 coroutine 中执行请求，并将数据或异常包装为 Result
    fun <T> apiCatchError(block: suspend () -> ApiResponse<T>): Deferred<Result<T>> {
        // async starts the block at once, so callers that build several Deferreds before awaiting
        // them, as getUserInfo does, get concurrent requests.
        return coroutine.async {
            runCatching {
                // A nonzero code fails with the server's msg, as in ApiCatchError.kt. The cast to
                // T is unchecked, so a mistyped data only fails where it is later used. A null
                // data arrives as a successful Result holding null, which callers such as
                // withdrawalRequest check for themselves.
                block().also { if (it.code != 0) throw Exception(it.msg) }.data as T
            }
        }
    }

    // 分页请求版本，在 coroutine 中执行请求，并将分页数据或异常包装为 Result
    fun <T> apiCatchErrorPage(block: suspend () -> ApiResponse<ApiPage<T>>): Deferred<Result<ApiPage<T>>> {
        // Used for every list endpoint here; callers read records and totalPages from the returned
        // page.
        return coroutine.async {
            runCatching {
                // The cast to ApiPage targets a non-null type, so a response whose data is null
                // throws here and becomes a failed Result, as does a nonzero code (with the
                // server's msg). apiCatchError, by contrast, passes a null data through as a success.
                block().also { if (it.code != 0) throw Exception(it.msg) }.data as ApiPage<T>
            }
        }
    }

    /**
     * Loads one page of ten wallet records and turns each into a withdrawal history line. Any
     * request failure yields an empty list rather than an error, and the type argument is not
     * sent.
     */
    override suspend fun getHistory(pageIndex: Int, type: HistoryType): List<HistoryItemDomain> {
        // pageSize is fixed at 10 and the filter map is empty, so all withdrawal records are paged
        // through.
        val historyResult = apiCatchErrorPage {
            apiService.getWalletHistory(
                pageSize = 10,
                pageIndex = pageIndex,
                request = emptyMap()
            )
        }.await()

        // Past the last page, the method returns an empty list at once. With totalPages 3 and
        // pageIndex 4 the list is empty. When totalPages is null the fallback is pageIndex - 1, so
        // any page index is past it and the result is always empty.
        return historyResult.getOrNull()?.let { result ->
            if (pageIndex > (result.totalPages ?: (pageIndex - 1)))
                return emptyList()

            // transferAmount is read in cents and divided by 100, so 1250 becomes 12.5 yuan; a
            // missing amount becomes 0.0.
            result.records?.map { historyInfo ->
                val moneyYuan = historyInfo.transferAmount?.toDouble()?.div(100) ?: 0.0

                // Status 5 and any unknown status fall to the generic abnormal title.
                val title = when (historyInfo.submitStatue) {
                    0 -> "提现申请"
                    1 -> "提现成功"
                    2 -> "提现失败"
                    3 -> "提现中"
                    4 -> "提现完成"
                    6 -> "提现未确认"
                    else -> "提现异常"
                }

                // createTime is preferred, then createdTime, then an empty string.
                val time = historyInfo.createTime ?: historyInfo.createdTime.orEmpty()

                // The amount is negated so that each withdrawal shows as money leaving the wallet,
                // for example -12.5 元.
                HistoryItemDomain(title, time, -moneyYuan, "元")

            } ?: emptyList()
        } ?: emptyList()
    }

    /**
     * Runs two one-record queries one after the other: the first for status 0 (under review), the
     * second for status 1 (awaiting confirmation). A failed query counts as no records.
     */
    override suspend fun getNotifyData(): WelfareResult<NotifyDomain?> {
        val history1 = apiCatchErrorPage {
            apiService.getWalletHistory(
                pageIndex = 1,
                pageSize = 1,
                request = mapOf("submitStatue" to "0")
            )
        }.await().getOrNull()?.records.orEmpty()
        val history2 = apiCatchErrorPage {
            apiService.getWalletHistory(
                pageIndex = 1,
                pageSize = 1,
                request = mapOf("submitStatue" to "1")
            )
        }.await().getOrNull()?.records.orEmpty()
        // Status-0 records are listed first, so a pending review wins over a pending confirmation.
        // firstOrNull takes the first mapped entry even when it is null. A status-1 record yields
        // a ConfirmWithdrawal carrying the record id, which withdrawalConfirm's Notify path can
        // use.
        val domain = (history1 + history2).map { info ->
            when (info.submitStatue) {
                0 -> NotifyDomain.Normal("您有一笔提现正在审核")
                1 -> NotifyDomain.ConfirmWithdrawal(info.id?.toString().orEmpty(), "您有一笔待提现金额")
                else -> null
            }
        }.firstOrNull()
        // The result is always a success; "nothing to show" is a null domain, not an error.
        return WelfareResult.Success(domain)
    }

    override suspend fun isLogin(): Boolean {
        return authProvider.isLogin()
    }

    /**
     * Sends the task id and sub-task id as the "taskId" and "id" fields. The response body is
     * ignored, so any zero-code response becomes Success(true).
     */
    override suspend fun submitTaskData(taskDomain: TaskDomain, subTaskDomain: SubTaskDomain): WelfareResult<Boolean> {
        return apiCatchError {
            val taskData = mutableMapOf(
                "taskId" to taskDomain.taskId,
                "id" to subTaskDomain.subTaskId
            )
            // Double-reward sub-tasks add a "twoCoinsAmount" field with the value "0".
            if (subTaskDomain.isDoubleReward) {
                taskData["twoCoinsAmount"] = "0"
            }
            apiService.submitTaskData(taskData)
        }.await().fold(
            onSuccess = {
                WelfareResult.Success(true)
            },
            onFailure = {
                WelfareResult.Error(it.message ?: "提交任务数据失败")
            }
        )
    }

    /**
     * Calls the exchange endpoint without arguments. A null body becomes an exchange result of
     * 0.0.
     */
    override suspend fun exchange(exchangeDomain: ExchangeDomain): WelfareResult<ExchangeResultDomain> {
        return apiCatchError {
            apiService.exchange()
        }.await().fold(
            onSuccess = { fCoins ->
                WelfareResult.Success(ExchangeResultDomain(fCoins?.coinsMoney ?: 0.0))
            },
            onFailure = {
                WelfareResult.Error(it.message ?: "兑换失败")
            }
        )
    }

    /**
     * Starts three requests together: lucky-user info, hidden tasks of type 1, and the wallet. It
     * then builds the user from all three.
     */
    override suspend fun getUserInfo(): WelfareResult<UserDomain> {
        val luckUserInfo = apiCatchError {
            apiService.getLuckUserInfo()
        }
        val tasks = apiCatchErrorPage {
            apiService.getTaskData(request = ApiTaskRequest(1))
        }
        val userInfo = apiCatchError {
            apiService.getUserWalletInfo()
        }
        // awaitAll returns Results, not raw data; the failures were already caught inside
        // apiCatchError, so this call does not throw on a failed request.
        val results = awaitAll(luckUserInfo, tasks, userInfo)
        // The list mixes three result types, so each entry is cast back by index. A failed or
        // mistyped entry becomes null.
        val luckUserResult = results[0].getOrNull() as? ApiLuckUserInfoResult
        val tasksResult = (results[1].getOrNull() as? ApiPage<ApiTaskResult>)?.records

        // Only the wallet call is required. Without it the whole call is an error, while missing
        // lucky-user or task data fall back to zero, empty lists or no floating tasks.
        return when (val wUserResult = results[2].getOrNull() as? ApiUserWalletResult) {
            null -> WelfareResult.Error("用户数据异常")
            else -> {
                val domain = UserDomain(
                    userId = wUserResult.userId?.toString().orEmpty(),
                    coinAmount = wUserResult.usableCoins?.toDouble() ?: 0.0,
                    coinRmbAmount = wUserResult.coinsMoney ?: 0.0,
                    ecpmAmount = wUserResult.ecpmMoney ?: 0.0,
                    walletAmount = wUserResult.withdrawableMoney ?: 0.0,
                    coinsRestCount = wUserResult.coinsRestCount ?: 0,
                    ecpmMoneyCount = wUserResult.ecpmRestCount,
                    withdrawableRestCount = wUserResult.withdrawableRestCount,
                    luckyTotal = luckUserResult?.withdrawalPeople ?: 0,
                    luckyUserHeaders = luckUserResult?.avatars.orEmpty(),
                    floatingTasks = tasksResult.orEmpty().taskDomainsMap { it.scene == 104 || it.scene == 105 }
                )
                WelfareResult.Success(domain)
            }
        }
    }

    /**
     * Fetches the default task list, then the type-1 hidden list, one after the other. It returns
     * both lists joined, default tasks first.
     */
    override suspend fun getAllTaskData(): WelfareResult<List<TaskDomain>> {
        val taskResult = apiCatchErrorPage {
            apiService.getTaskData()
        }.await()
        val hideTaskResult = apiCatchErrorPage {
            apiService.getTaskData(request = ApiTaskRequest(1))
        }.await()
        // Both requests must succeed. If the default list failed, its message is reported even
        // when the hidden list also failed.
        return taskResult.fold(
            onSuccess = { page1 ->
                hideTaskResult.fold(
                    onSuccess = { page2 ->
                        val tasks = page1.records.orEmpty() + page2.records.orEmpty()
                        WelfareResult.Success(tasks.taskDomainsMap())
                    },
                    onFailure = {
                        WelfareResult.Error(it.message ?: "任务数据获取失败")
                    }
                )
            },
            onFailure = {
                WelfareResult.Error(it.message ?: "任务数据获取失败")
            }
        )
    }

    /**
     * Returns the default task list with any record of type 1 dropped. Type-1 tasks are only
     * reached through the ApiTaskRequest(1) calls elsewhere in this class.
     */
    override suspend fun getTaskData(): WelfareResult<List<TaskDomain>> {
        return apiCatchErrorPage {
            apiService.getTaskData()
        }.await().fold(
            onSuccess = {
                WelfareResult.Success(
                    it.records.orEmpty()
                        .taskDomainsMap { domain -> !(domain.type == 1) }
                )
            },
            onFailure = {
                WelfareResult.Error(it.message ?: "任务数据获取失败")
            }
        )
    }

    /**
     * Passes type and the optional tagType straight to the request and maps every record without
     * filtering.
     */
    override suspend fun getTaskByType(type: Int, tagType: Int?): WelfareResult<List<TaskDomain>> {
        return apiCatchErrorPage {
            apiService.getTaskData(request = ApiTaskRequest(type, tagType))
        }.await().fold(
            onSuccess = {
                val tasks = it.records.orEmpty().taskDomainsMap()
                WelfareResult.Success(tasks)
            },
            onFailure = {
                WelfareResult.Error(it.message ?: "任务数据获取失败")
            }
        )
    }

    /**
     * Picks the weekly or the consecutive-day check-in builder; both return the same
     * CheckInDayDomain shape.
     */
    override suspend fun getCheckInTask(mode: WelfareConfig.CheckInMode): WelfareResult<CheckInDayDomain> {
        return when(mode) {
            WelfareConfig.CheckInMode.Week -> getCheckInTaskForWeek()
            WelfareConfig.CheckInMode.Day -> getCheckInTaskForDay()
        }
    }

    /**
     * Builds a Monday-to-Sunday check-in calendar from the hidden weekly check-in task. It
     * requires exactly seven sub-tasks and replaces each one's actionData with that weekday's
     * start-of-day timestamp in seconds.
     */
    private suspend fun getCheckInTaskForWeek(): WelfareResult<CheckInDayDomain> {
        val taskResult = apiCatchErrorPage {
            apiService.getTaskData(request = ApiTaskRequest(1, SceneType.HIDE_CHECK_IN_WEEK.code))
        }.await()
        // Only the first record whose scene is the weekly check-in scene is used. An empty list
        // gives the "fetch failed" error, and a count other than 7 gives the "count mismatch"
        // error.
        return taskResult.fold(
            onSuccess = {  result: ApiPage<ApiTaskResult> ->
                result.records.orEmpty().taskDomainsMap {
                    it.scene == SceneType.HIDE_CHECK_IN_WEEK.code
                }.firstOrNull()?.let { task ->
                    if (task.subTasks.size != 7) {
                        WelfareResult.Error("签到数据异常：签到数量不匹配")
                    } else {
                        // Values are Calendar DAY_OF_WEEK codes: positions 0–5 map to 2–7
                        // (Monday–Saturday) and position 6 maps to 1 (Sunday). Only the
                        // start-of-day half of the pair is kept, as a decimal string.
                        val timeTasks = task.subTasks.mapIndexed { index, subTask ->
                            val time = when(index) {
                                0 -> 2
                                1 -> 3
                                2 -> 4
                                3 -> 5
                                4 -> 6
                                5 -> 7
                                6 -> 1
                                else -> 1
                            }.let { day ->
                                getTimestampsForDayOfWeek(day).let { "${it.first}" }
                            }
                            subTask.copy(actionData = time)
                        }
                        // newTask carries the rewritten sub-tasks, and every day item references
                        // it.
                        val newTask = task.copy(subTasks = timeTasks)
                        // 获取当前日期
                        val currentDate = Calendar.getInstance(Locale.CHINA)
                        // Logs the current local time that is compared against every day below.
                        WLog.d(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(currentDate.time))
                        // A completed parent task marks every today-or-past day as checked in,
                        // whatever each sub-task's own status is.
                        val taskIsCompleted = newTask.status == TaskStatus.COMPLETED
                        val item = CheckInDayDomain(
                            id = newTask.taskId,
                            days = newTask.subTasks.map { subTask ->
                                val timeLong = subTask.actionData?.toLongOrNull() ?: throw RuntimeException("签到任务的，actionData不能为NULL，必须是Long类型的时间戳")
                                // actionData was just set to a numeric string, so parsing succeeds
                                // here. The seconds are multiplied back to milliseconds for Date.
                                val time = Date(timeLong * 1000)
                                // 获取签到日期
                                val signDate = Calendar.getInstance(Locale.CHINA).also {
                                    it.time = time
                                }
                                // sameDay compares only the weekday, not the full date.
                                val sameDay = signDate.get(Calendar.DAY_OF_WEEK) == currentDate.get(Calendar.DAY_OF_WEEK)
                                // previous and later compare the full instant against now. Today's
                                // midnight is therefore "previous" too, which is why the sameDay
                                // cases are checked first.
                                val previous = signDate.before(currentDate)
                                val later = signDate.after(currentDate)
                                val subTaskCompleted = subTask.status == TaskStatus.COMPLETED || taskIsCompleted
                                CheckInDayItemDomain(
                                    id = subTask.subTaskId,
                                    displayName = if (sameDay) "今天" else subTask.subTaskName,
                                    rewardAmount = subTask.reward,
                                    doubleAmount = subTask.doubleReward,
                                    date = time,
                                    state = when {
                                        // Order matters: today completed → CHECKED_IN, today
                                        // incomplete → AVAILABLE, earlier completed → CHECKED_IN,
                                        // earlier incomplete → MAKE_UP. A status that is neither
                                        // completed nor incomplete falls through to LOCKED.
                                        sameDay && subTaskCompleted -> CheckInDayState.CHECKED_IN   // 今天且已签到
                                        sameDay && subTask.status == TaskStatus.INCOMPLETE -> CheckInDayState.AVAILABLE  // 今天且未签到
                                        previous && subTaskCompleted -> CheckInDayState.CHECKED_IN // 之前且已签到
                                        previous && subTask.status == TaskStatus.INCOMPLETE -> CheckInDayState.MAKE_UP  // 之前且未签到，可补签
                                        // Future days are locked whatever their status.
                                        later -> CheckInDayState.LOCKED   // 之后的日期都为锁定
                                        else -> CheckInDayState.LOCKED
                                    },
                                    task = newTask,
                                    subTask = subTask
                                )
                            },
                            task = newTask
                        )
                        WelfareResult.Success(item)
                    }
                } ?: WelfareResult.Error("签到数据获取失败")
            },
            onFailure = {
                WelfareResult.Error(it.message ?: "签到数据获取失败")
            }
        )
    }

    // 获取本周指定星期几的开始时间戳和结束时间戳（秒）
    private fun getTimestampsForDayOfWeek(dayOfWeek: Int): Pair<Long, Long> { // 1 = 周日, 2 = 周一, ..., 7 = 周六
        // Works on the current week of a China-locale calendar with Monday set as the first day,
        // so the result depends on today's date. Both values are whole seconds.
        val calendar = Calendar.getInstance(Locale.CHINA)
        // 设置一周的开始是星期一
        calendar.firstDayOfWeek = Calendar.MONDAY
        // 设置为本周指定的星期几
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        // 将时间设置为0点0分0秒0毫秒
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // 开始时间戳
        val startTimeStamp = calendar.timeInMillis / 1000
        // 将时间设置为23点59分59秒999毫秒
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        // 结束时间戳
        val endTimeStamp = calendar.timeInMillis / 1000
        // Callers here read only first (start of day). The end value is 23:59:59 of the same day,
        // since the trailing 999 ms is dropped by the division.
        return Pair(startTimeStamp, endTimeStamp)
    }

    /**
     * Builds a consecutive-day check-in calendar. Days are counted from the date the first
     * sub-task was completed, not by weekday, and each sub-task's actionData is replaced with its
     * day's midnight timestamp.
     */
    private suspend fun getCheckInTaskForDay(): WelfareResult<CheckInDayDomain> {
        val taskResult = apiCatchErrorPage {
            apiService.getTaskData(request = ApiTaskRequest(1, SceneType.HIDE_CHECK_IN_DAY.code))
        }.await()
        return when {
            taskResult.isSuccess -> {
                val result = taskResult.getOrNull()
                val task = result?.records.orEmpty().taskDomainsMap {
                    it.scene == SceneType.HIDE_CHECK_IN_DAY.code
                }.firstOrNull()

                // A missing check-in task and one with no sub-tasks are reported with different
                // messages.
                if (task == null) {
                    WelfareResult.Error("签到数据获取失败")
                } else if (task.subTasks.isEmpty()) {
                    WelfareResult.Error("签到数据缺失")
                } else {
                    // The first sub-task anchors the whole calendar: its completion decides
                    // whether check-in has started and on what date.
                    val firstTask = task.subTasks.first()

                    // 第一天是否已签到
                    val firstSign = firstTask.status == TaskStatus.COMPLETED

                    // 当前时间的 0 点时间戳
                    val currentTimeStamp = Calendar.getInstance(Locale.CHINA).let { nowCalendar ->
                        nowCalendar.set(Calendar.HOUR_OF_DAY, 0)
                        nowCalendar.set(Calendar.MINUTE, 0)
                        nowCalendar.set(Calendar.SECOND, 0)
                        nowCalendar.set(Calendar.MILLISECOND, 0)
                        nowCalendar.timeInMillis / 1000
                    }

                    // 第一次签到的时间戳的 0 点时间戳
                    val firstSignInTimeStamp = if (firstSign && (firstTask.completedTime ?: 0L) > 0) {
                        Calendar.getInstance(Locale.CHINA).let { nowCalendar ->
                            nowCalendar.timeInMillis = firstTask.completedTime!! * 1000 // 秒级时间戳转换为毫秒
                            nowCalendar.set(Calendar.HOUR_OF_DAY, 0)
                            nowCalendar.set(Calendar.MINUTE, 0)
                            nowCalendar.set(Calendar.SECOND, 0)
                            nowCalendar.set(Calendar.MILLISECOND, 0)
                            nowCalendar.timeInMillis / 1000
                        }
                    } else {
                        // Not yet checked in, or a completion time of 0, anchors day 1 on today,
                        // so signedDayCount is 1 and index 0 counts as today.
                        currentTimeStamp
                    }

                    // 计算出签到的天数，从签到日期到当前日期共有多少天
                    val signedDayCount = (((currentTimeStamp - firstSignInTimeStamp) / 86400).toInt())  + 1

                    // Example: first check-in on a Monday, today Wednesday; the gap is 2 × 86400
                    // s, so signedDayCount = 2 + 1 = 3. Index 2 is today, indices 0–1 are previous
                    // and 3 onward are later. Sub-task i gets midnight of the anchor day plus i ×
                    // 86400.
                    val timeTasks = task.subTasks.mapIndexed { index, subTask ->
                        subTask.copy(
                            // 在第一次签到的 0 点的时间戳上加 index 天的秒数即可
                            actionData = "${firstSignInTimeStamp + index * 86400L}"
                        )
                    }

                    val newTask = task.copy(subTasks = timeTasks)

                    val taskIsCompleted = newTask.status == TaskStatus.COMPLETED

                    val item = CheckInDayDomain(
                        id = newTask.taskId,
                        days = newTask.subTasks.mapIndexed { index, subTask ->
                            val timeLong = subTask.actionData?.toLongOrNull() ?: throw RuntimeException("签到任务的，actionData不能为NULL，必须是Long类型的时间戳")
                            val time = Date(timeLong * 1000)

                            // Day numbers are 1-based (index + 1). When signedDayCount exceeds the
                            // number of sub-tasks, every day counts as previous.
                            val sameDay = index + 1 == signedDayCount
                            val previous = index + 1 < signedDayCount
                            val later = index + 1 > signedDayCount
                            val subTaskCompleted = subTask.status == TaskStatus.COMPLETED || taskIsCompleted
                            CheckInDayItemDomain(
                                id = subTask.subTaskId,
                                displayName = if (sameDay) "今天" else subTask.subTaskName,
                                rewardAmount = subTask.reward,
                                doubleAmount = subTask.doubleReward,
                                date = time,
                                state = when {
                                    // Before the first check-in, only an incomplete first day can
                                    // be taken; the later rules are not reached.
                                    !firstSign -> {
                                        // 从未签到过时，仅第一天可签到，其他全部锁定
                                        if (index == 0 && subTask.status == TaskStatus.INCOMPLETE) {
                                            CheckInDayState.AVAILABLE
                                        } else {
                                            CheckInDayState.LOCKED
                                        }
                                    }
                                    // The remaining rules match the weekly builder, with previous
                                    // and later coming from the day count rather than clock
                                    // comparison.
                                    sameDay && subTaskCompleted -> CheckInDayState.CHECKED_IN   // 今天且已签到
                                    sameDay && subTask.status == TaskStatus.INCOMPLETE -> CheckInDayState.AVAILABLE  // 今天且未签到
                                    previous && subTaskCompleted -> CheckInDayState.CHECKED_IN // 之前且已签到
                                    previous && subTask.status == TaskStatus.INCOMPLETE -> CheckInDayState.MAKE_UP  // 之前且未签到，可补签
                                    later -> CheckInDayState.LOCKED   // 之后的日期都为锁定
                                    else -> CheckInDayState.LOCKED
                                },
                                task = newTask,
                                subTask = subTask
                            )
                        },
                        task = newTask
                    )
                    WelfareResult.Success(item)
                }
            }

            // The message from the exception caught in apiCatchErrorPage is passed through.
            taskResult.isFailure -> {
                val throwable = taskResult.exceptionOrNull()
                WelfareResult.Error(throwable?.message ?: "签到数据获取失败")
            }

            else -> {
                WelfareResult.Error("签到数据获取失败")
            }
        }
    }

    /**
     * Turns the server's withdrawal options into cash items, using balances and remaining daily
     * counts from the given user. itemType "1" and "2" select the ecpm and coin pools; anything
     * else uses the general wallet.
     */
    override suspend fun getCashPageItems(userDomain: UserDomain): WelfareResult<List<CashItemDomain>> {
        val cashItemResult = apiCatchErrorPage {
            apiService.getCashPageItems()
        }.await()

        return cashItemResult.fold(
            onSuccess = {
                val cashItems = it.records?.filter {
                    // Records lacking an amount, a description, or an itemType whose text parses
                    // as an integer are dropped before mapping.
                    it.amount != null &&
                            it.desc != null &&
                            it.itemType?.toString()?.toIntOrNull() != null
                }?.map {
                    // The amount is kept as text for the fallback description and parsed again for
                    // the numeric fields.
                    val amount = it.amount.toString()
                    val itemType = it.itemType
                    // An empty description is replaced with "满{amount}可提现" using the amount text.
                    CashItemDomain(
                        id = it.id.toString(),
                        amount = amount.toDoubleOrNull() ?: 0.0,
                        it.desc?.takeIf { desc -> desc.isNotEmpty() } ?: "满${amount}可提现",
                        enableInfo = when {
                            // itemType is compared as the strings "1" and "2", so the balance used
                            // is ecpmAmount, coinRmbAmount or walletAmount.
                            itemType == "1" -> userDomain.ecpmAmount
                            itemType == "2" -> userDomain.coinRmbAmount
                            else -> userDomain.walletAmount
                        }.let { amountValue ->
                            val value = amount.toDoubleOrNull() ?: Double.MAX_VALUE
                            // An amount that does not parse becomes Double.MAX_VALUE, so no
                            // balance covers it. Example: a 0.3 option against an ecpm balance of
                            // 0.25 fails; 0.3 against 0.3 passes.
                            val validAmount = when {
                                amountValue < value -> false
                                else -> true
                            }

                            // A null remaining count counts as 0 and disables the item.
                            val dailyWithdrawal = when {
                                itemType == "1" -> userDomain.ecpmMoneyCount
                                itemType == "2" -> userDomain.coinsRestCount
                                else -> userDomain.withdrawableRestCount
                            } ?: 0

                            // The balance check comes first, so an item short on both money and
                            // daily count shows only the insufficient-amount message.
                            when {
                                !validAmount -> EnableInfo(
                                    false,
                                    "提现金额不足${
                                        WNumberUtils.formatDigits(
                                            value,
                                            false,
                                            0,
                                            2,
                                            false
                                        )
                                    }元"
                                )

                                // Zero or negative remaining withdrawals for the pool disable the
                                // item with the daily-limit message.
                                dailyWithdrawal <= 0 -> EnableInfo(false, "当前项目已到每天最大提现次数")
                                else -> EnableInfo(true, "")
                            }
                        },
                        sortType = when {
                            // The two pool types sort as NORMAL; every other type is a TASK item.
                            itemType == "1" || itemType == "2" -> CashSortType.NORMAL
                            else -> CashSortType.TASK
                        },
                        amountColor = when {
                            // Amount and description share green for type 1 and red for type 2.
                            // Other types use dark grey for the amount and orange for the
                            // description.
                            itemType == "1" -> Color.parseColor("#10B569")
                            itemType == "2" -> Color.parseColor("#FF2F31")
                            else -> Color.parseColor("#333333")
                        },
                        descColor = when {
                            itemType == "1" -> Color.parseColor("#10B569")
                            itemType == "2" -> Color.parseColor("#FF2F31")
                            else -> Color.parseColor("#FE7212")
                        }
                    )
                }.orEmpty()
                WelfareResult.Success(cashItems)
            },
            onFailure = {
                WelfareResult.Error(it.message ?: "获取提现页项目数据失败")
            }
        )
    }

    /**
     * Both ad calls are passed straight to the ad provider; this class adds no handling of its
     * own.
     */
    override suspend fun requestNativeAd(owner: LifecycleOwner, source: WelfareAdSource, parent: ViewGroup) {
        adProvider.requestNativeAd(owner, source, parent)
    }

    override suspend fun requestRewardAd(owner: LifecycleOwner, source: WelfareAdSource): WelfareResult<RewardDomain> {
        return adProvider.requestRewardAd(owner, source)
    }

    /**
     * Submits a withdrawal for the chosen cash item. An id that does not parse as a Long is sent
     * as 0.
     */
    override suspend fun withdrawalRequest(cashItem: CashItemDomain): WelfareResult<WithdrawalResultDomain> {
        return apiCatchError {
            apiService.withdrawalRequest(
                mapOf(
                    "moneyConfigId" to (cashItem.id.toLongOrNull() ?: 0L)
                )
            )
        }.await().fold(
            onSuccess = {
                if (it == null) {
                    // A zero-code response with no body is still treated as a failure here.
                    WelfareResult.Error("提现数据异常")
                } else {
                    // These four strings are exactly what withdrawalConfirm's Request branch reads
                    // back. Missing values become empty strings, which that method rejects.
                    val extMap = mapOf<String, String>(
                        "packageInfo" to it.packageInfo.orEmpty(),
                        "transferBillNo" to it.transferBillNo.orEmpty(),
                        "openId" to it.openId.orEmpty(),
                        "id" to (it.id?.toString() ?: "")
                    )
                    // isPassed is true only for submitStatue 3, the status getHistory labels as
                    // "提现中".
                    WelfareResult.Success(
                        WithdrawalResultDomain(
                            msg = "成功",
                            isPassed = it.submitStatue == 3,
                            extras = extMap
                        )
                    )
                }
            },
            onFailure = {
                WelfareResult.Error(it.message ?: "提现请求失败")
            }
        )
    }

    /**
     * Gathers packageInfo, transferBillNo, openId and id, waits for the Wechat collection step,
     * then reports its outcome to the server. The four values are destructured from a list, so
     * each branch must produce them in this order.
     */
    override suspend fun withdrawalConfirm(source: WithdrawalSource): WelfareResult<Boolean> {
        val (packageInfo, transferBillNo, openId, id) = when (source) {
            is WithdrawalSource.Request -> {
                // The Request branch reads the extras that withdrawalRequest stored; any
                // non-string or missing entry becomes empty.
                listOf(
                    source.data.extras["packageInfo"] as? String ?: "",
                    source.data.extras["transferBillNo"] as? String ?: "",
                    source.data.extras["openId"] as? String ?: "",
                    source.data.extras["id"] as? String ?: ""
                )
            }
            is WithdrawalSource.Notify -> {
                // The Notify branch prefers an "id" extra over withdrawalId. It then asks the
                // server for fresh transfer fields, returning an error early if that call fails or
                // has no body.
                val id = source.data.extras["id"] as? String ?: source.data.withdrawalId
                val historyResult = apiCatchError {
                    apiService.withdrawalConfirm(mapOf("id" to id))
                }.await()
                historyResult.getOrNull()?.let { result ->
                    listOf(
                        result.packageInfo.orEmpty(),
                        result.transferBillNo.orEmpty(),
                        result.openId.orEmpty(),
                        result.id?.toString() ?: ""
                    )
                } ?: return WelfareResult.Error("提现数据异常")
            }
        }
        // Any empty field stops the flow before Wechat is involved.
        if (packageInfo.isEmpty() || transferBillNo.isEmpty() || openId.isEmpty() || id.isEmpty()) {
            return WelfareResult.Error("提现数据异常")
        }
        // Suspends until the Wechat provider reports a result for this packageInfo; only the
        // enum's name is sent on.
        val wechatWaitResult = wechatProvider.waitWechatWithdrawCash(packageInfo)
        // The report carries openId, transferBillNo and the Wechat result name.
        val wechatWithdrawalResult = apiCatchError {
            apiService.withdrawalResultReport(
                ApiWithdrawalReportRequest(
                    openid = openId,
                    result = wechatWaitResult.name,
                    transferBillNo = transferBillNo
                )
            )
        }.await()
        // Success here means only that the report call succeeded; the Wechat outcome is not
        // checked in this method.
        return wechatWithdrawalResult.fold(
            onSuccess = {
                WelfareResult.Success(true)
            },
            onFailure = {
                WelfareResult.Error(it.message ?: "提现失败")
            }
        )
    }
}

/**
 * Maps raw task records, optionally filtered, to TaskDomain values with their sub-tasks, filling
 * defaults for every missing field. A null receiver gives an empty list.
 */
private fun List<ApiTaskResult>?.taskDomainsMap(filter: ((ApiTaskResult) -> Boolean)? = null): List<TaskDomain> {
    if (this == null) return emptyList()
    // Each call creates its own formatters. Both use the device's default time zone, since
    // Locale.CHINA sets only the locale.
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
    val completedTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    // The filter runs on raw records before mapping, so callers test API fields such as scene and
    // type.
    return this.filter { filter == null || filter(it) }.map { taskData ->
        val subTasks = taskData.subTasks?.map { subTask ->
            // A missing time is read as midnight; an unparsable one as 0
            fun parseTime(timeStr: String?): Long {
                // A time-of-day string is parsed onto 1970-01-01, so the result is seconds from
                // the epoch shifted by the zone offset; in UTC "01:30:00" gives 5400.
                return try {
                    (timeFormat.parse(timeStr ?: "00:00:00")?.time ?: 0L) / 1000L
                } catch (e: Exception) {
                    0L
                }
            }

            // A missing id becomes "0" and a zero double reward becomes null. Status falls back to
            // INCOMPLETE when doneState matches no code, and only the text "1" enables make-up.
            SubTaskDomain(
                subTaskId = subTask.id?.toString() ?: "0",
                subTaskName = subTask.name ?: "",
                actionData = subTask.taskSceneData,
                reward = subTask.coinsAmount ?: 0.0,
                doubleReward = subTask.twoCoinsAmount?.takeIf { it != 0.0 },
                rewardCash = subTask.moneyAmount.toString(),
                status = TaskStatus.entries.find { it.code == subTask.doneState } ?: TaskStatus.INCOMPLETE,
                isMakeUpAvailable = subTask.isMakeUp == "1",
                stepOrder = subTask.sort ?: 0,
                startTime = parseTime(subTask.activationStartTime),
                endTime = parseTime(subTask.activationEndTime),
                completedTime = subTask.completedTime?.let {
                    // The completion time is read as "yyyy-MM-dd HH:mm:ss" and stored in epoch
                    // seconds. The daily check-in builder relies on this unit when it multiplies
                    // by 1000.
                    try {
                        completedTimeFormat.parse(it)?.time?.div(1000L) ?: 0L
                    } catch (e: Exception) {
                        0L
                    }
                } ?: 0L,
                intervalSeconds = subTask.intervalTime?.toLong() ?: 0L
            )
        } ?: emptyList()

        // An unknown type becomes HIDDEN while an unknown scene stays null, and a null taskState
        // counts as enabled.
        TaskDomain(
            taskId = (taskData.id ?: 0).toString(),
            taskName = taskData.name ?: "",
            taskDesc = taskData.intro ?: "",
            completionMode = when (taskData.orderMode) {
                // orderMode 2 is intermittent; 1 and any other value, including null, are
                // continuous. repeatTimes and resetCycleDays default to 1.
                1 -> CompletionMode.CONTINUOUS
                2 -> CompletionMode.INTERMITTENT
                else -> CompletionMode.CONTINUOUS
            },
            displayOrder = taskData.sort ?: 0,
            repeatTimes = taskData.taskCount ?: 1,
            completedTimes = taskData.doneCount ?: 0,
            isEnabled = taskData.taskState != 0,
            status = TaskStatus.entries.find { it.code == taskData.doneState } ?: TaskStatus.INCOMPLETE,
            taskType = TaskType.entries.find { it.code == taskData.type } ?: TaskType.HIDDEN,
            iconUrl = taskData.iconUrl,
            btnHint = taskData.buttonText,
            sceneType = SceneType.entries.find { it.code == taskData.scene },
            resetCycleDays = taskData.resetPeriod ?: 1,
            subTasks = subTasks
        )
    }
}
