/*
 * Hosts a rewards home page: one RecyclerView stacks a user-info row, an optional notification
 * row, a check-in module and a task list, and the page is redrawn from WelfareMainUiState by
 * renderState. Setup must run in this order in onViewCreated: bind the view, build the adapters
 * (initUI), attach click listeners to those adapters (initListener), then start state collection
 * and the first refresh (initObserver). Most clicks pass through checkIsLogin, then call the
 * repository (reward ads, task submission, exchange, withdrawal confirmation) behind a loading
 * dialog, and finish by asking the ViewModel to refresh. Between onResume and onPause the fragment
 * is registered with WelfareGuideManager, which asks it for the target views of guide steps.
 */
package com.meldemex.welfare.lib.features.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.adapter.CheckInDayAdapter
import com.meldemex.welfare.lib.adapter.CheckInWeekAdapter
import com.meldemex.welfare.lib.adapter.WelfareModuleCheckInDayAdapter
import com.meldemex.welfare.lib.adapter.WelfareModuleCheckInWeekAdapter
import com.meldemex.welfare.lib.adapter.WelfareModuleTaskAdapter
import com.meldemex.welfare.lib.adapter.WelfareModuleUserAdapter
import com.meldemex.welfare.lib.adapter.WelfareNotifyAdapter
import com.meldemex.welfare.lib.data.CheckInDayItem
import com.meldemex.welfare.lib.data.TaskDataWrapping
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.WelfareCheckInData
import com.meldemex.welfare.lib.data.WelfareNotifyData
import com.meldemex.welfare.lib.data.WelfareRewardData
import com.meldemex.welfare.lib.data.WelfareUserData
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.databinding.WFragmentWelfareBinding
import com.meldemex.welfare.lib.dialog.DrinkTaskConfirmData
import com.meldemex.welfare.lib.dialog.EatTaskDialogResult
import com.meldemex.welfare.lib.dialog.WMakeUpDialog
import com.meldemex.welfare.lib.dialog.WelfareDrinkTaskDialog
import com.meldemex.welfare.lib.dialog.WelfareEatTaskDialog
import com.meldemex.welfare.lib.dialog.WelfareRewardTipDialog
import com.meldemex.welfare.lib.dialog.WelfareWithdrawalConfirmDialog
import com.meldemex.welfare.lib.domain.ExchangeDomain
import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.enums.CheckInDayState
import com.meldemex.welfare.lib.enums.SceneType
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.enums.TaskType
import com.meldemex.welfare.lib.enums.WithdrawalSource
import com.meldemex.welfare.lib.features.base.WBaseFragment
import com.meldemex.welfare.lib.features.cash.WelfareCashActivity
import com.meldemex.welfare.lib.features.guide.GuideStepKey
import com.meldemex.welfare.lib.features.guide.GuideUIHandler
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager
import com.meldemex.welfare.lib.features.rules.WelfareRulesActivity
import com.meldemex.welfare.lib.features.web.WelfareWebActivity
import com.meldemex.welfare.lib.inter.WelfareActionHandler
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.mapper.WelfareReverseMapper
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WSoundManager
import com.meldemex.welfare.lib.utils.WSpUtils
import com.meldemex.welfare.lib.utils.WebUrlEncryptionUtils
import kotlinx.coroutines.launch

/**
 * As a GuideUIHandler, it supplies target views through findGuideView and declares its guide steps
 * in handledSteps; the layout resource given to WBaseFragment is bound in onViewCreated.
 */
class WelfareMainMvvmFragment : WBaseFragment(R.layout.w_fragment_welfare), GuideUIHandler {
    /**
     * Set in onViewCreated and cleared in onDestroyView. Every access uses a safe call, so
     * callbacks that arrive after the view is gone do nothing.
     */
    internal var viewBinding: WFragmentWelfareBinding? = null

    // ViewModel
    internal val viewModel: WelfareMainViewModel by viewModels {
        // The back-button flag comes from the fragment arguments and is false when there are no
        // arguments or the key is absent. The repository getter throws if WelfareManager has no
        // repository, and because viewModels is lazy this happens on the first use of viewModel.
        WelfareMainViewModelFactory(
            repository, config,
            arguments?.getBoolean(EXTRA_IS_SHOW_BACK_BTN) ?: false
        )
    }

    // --- Adapters ---
    private var checkInAdapter: BaseQuickAdapter<CheckInDayItem, QuickViewHolder>? = null
    /**
     * Each adapter is created in initUI and set to null in onDestroyView, so listeners and
     * renderState reach them only through safe calls.
     */
    private var welfareModuleUserInfoAdapter: WelfareModuleUserAdapter? = null
    private var welfareModeluNotifyAdapter: WelfareNotifyAdapter? = null
    /**
     * Declared with the base adapter type because initUI chooses the week or the day variant from
     * config.checkInMode. That module wraps checkInAdapter, which holds the individual day items.
     */
    private var welfareModuleCheckInAdapter: BaseQuickAdapter<WelfareCheckInData, QuickViewHolder>? = null
    private var welfareModuleTaskAdapter: WelfareModuleTaskAdapter? = null
    /**
     * Holds the task adapter as its content adapter; initUI adds the user, notification and
     * check-in adapters in front of it, and its combined adapter is the one set on the
     * RecyclerView.
     */
    private var quickAdapter: QuickAdapterHelper? = null

    // --- Helpers (引用全局单例) ---
    private val config: WelfareConfig? = WelfareManager.welfareConfig
    /**
     * Looked up again on every access and throws IllegalStateException when WelfareManager was
     * initialised without a handler, so every login and task path fails at its first use instead
     * of doing nothing.
     */
    private val actionHandler: WelfareActionHandler
        get() = WelfareManager.actionHandler
            ?: throw IllegalStateException("WelfareActionHandler is null, please init WelfareManager with actionHandler.")

    private val repository: WelfareRepository
        get() = WelfareManager.welfareRepository
            ?: throw IllegalStateException("WelfareRepository is null, please init WelfareManager with repository.")

    /**
     * Registered as a field initialiser, because the Activity Result API requires registration
     * before the fragment is started. Only RESULT_OK triggers a refresh, so a cancelled cash
     * screen leaves the current data as it is.
     */
    private val cashActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            WLog.d("[福利主页-MVVM] onActivityResult: 提现成功，刷新数据")
            viewModel.refresh(true)
        }
    }

    companion object {
        /**
         * Argument key for the Boolean that the ViewModel factory reads to decide whether the back
         * button is shown.
         */
        const val EXTRA_IS_SHOW_BACK_BTN = "extra_is_show_back_btn"
    }

    /**
     * 事件处理：登录检查
     */
    private fun checkIsLogin(
        onNotLogin: (() -> Unit)? = null,
        onLogin: () -> Unit
    ) {
        // Runs in the fragment's lifecycleScope and waits for repository.isLogin. When the user is
        // logged out, the optional onNotLogin callback runs first and then the login flow starts.
        // onLogin is not called after a successful login, so the user has to repeat the action on
        // the refreshed page.
        lifecycleScope.launch {
            val isLogin = repository.isLogin()
            if (isLogin) {
                onLogin()
            } else {
                onNotLogin?.invoke()
                ensureLoginAndRefresh()
            }
        }
    }

    /**
     * Returns false only when all four conditions hold: some subtask has a nonzero interval, the
     * target is not the first subtask, the previous subtask has a completedTime, and that time
     * plus the interval is still in the future. Times are in seconds, because the current time is
     * divided by 1000. Example: previous completed at 1000, interval 600, now 1300 gives delta
     * 300, so the result is false; at now 1700 the delta is -100, so the result is true.
     */
    private fun checkTaskTimeAvailable(
        taskDomain: TaskDomain,
        firstInCompleteTask: SubTaskDomain
    ): Boolean {
        // 优先判断时间间隔相关逻辑
        val subTasks = taskDomain.subTasks
        if (subTasks.any { it.intervalSeconds != null && it.intervalSeconds != 0L }) {
            // 任意一个不为0，都说明是需要配置时间间隔的类型

            val index = subTasks.indexOf(firstInCompleteTask)
            if (index > 0) {
                val preSubTask = subTasks.getOrNull(index - 1)
                // 计算与前一个任务完成时间差值
                if (preSubTask?.completedTime != null && firstInCompleteTask.intervalSeconds != null) {
                    val delta =
                        (preSubTask.completedTime
                            ?: 0) + firstInCompleteTask.intervalSeconds!! - (System.currentTimeMillis() / 1000)

                    if (delta > 0) {
                        return false

                    }
                }

            }
        }
        return true
    }

    /**
     * Uses the view lifecycle scope, so an unfinished login flow is cancelled when the view is
     * destroyed. A fragment with no context does nothing. The method returns the launched Job.
     */
    private fun ensureLoginAndRefresh() =
        viewLifecycleOwner.lifecycleScope.launch {
            val context = context ?: return@launch
            // The data is refreshed, with true, only when the host's ensureLogin reports success;
            // a failed or cancelled login leaves the page unchanged.
            if (actionHandler.ensureLogin(context)) {
                WLog.i("[福利主页-MVVM] ensureLoginAndRefresh: 登录成功，刷新数据")
                viewModel.refresh(true)
            }
        }

    /**
     * Plays the coin sound when no amount has been stored yet (-1) or when the new amount differs
     * from the stored one; oldValue is only logged. Example: stored 120 and new 150 plays the
     * sound; stored 150 and new 150 stays silent. The value is stored in WSpUtils, so the
     * comparison carries over to later visits to the page.
     */
    internal fun handleCoinChanged(oldValue: Int, newValue: Int) {
        // 读取上次保存的金币数量，没有时为 -1
        val lastSavedAmount = WSpUtils.getInt("USER_LAST_COIN_AMOUNT", -1)
        val shouldPlaySound = lastSavedAmount == -1 || (lastSavedAmount != -1 && newValue != lastSavedAmount)

        if (shouldPlaySound) {
            WLog.d("[福利主页-MVVM] 播放金币变化声音, old=$oldValue, new=$newValue, last=$lastSavedAmount")
            // 使用全局 WSoundManager 直接播放，不需要额外的控制
            WSoundManager.play(
                resId = R.raw.w_raw_coin_change,
                volume = 0.2f   // 固定音量
            )
        }

        // 保存当前金币数量，供下次比较
        WSpUtils.putInt("USER_LAST_COIN_AMOUNT", newValue)
    }

    /**
     * 任务处理逻辑
     */
    private fun handleTask(dataWrapping: TaskDataWrapping) {
        // 2. 获取 Context
        val context = context ?: return
        // Converts the list wrapper into a TaskDomain; a wrapper that cannot be converted is
        // dropped without any message.
        val taskData = WelfareReverseMapper.toDomain(dataWrapping)
        if (taskData == null) {
            return
        }
        // 3. 业务层面
        val interceptor = actionHandler.interceptTask(context, taskData)

        // 4. 宿主处理
        val hostHandled = actionHandler.handleTask(context, interceptor)
        // The host first gets the task through interceptTask, which may return a changed task; if
        // handleTask then reports true, the host has consumed the click and no internal handling
        // runs.
        if (hostHandled) return

        // 5. 内部处理逻辑
        if (dataWrapping is TaskDataWrapping.Normal) {
            // Internal handling runs only for TaskDataWrapping.Normal and switches on the
            // intercepted task's type, so any change made by the host interceptor decides the
            // branch.
            when (interceptor.taskType) {
                TaskType.NORMAL -> {
                    // NORMAL tasks act on the first INCOMPLETE subtask in list order; if there is
                    // none, the task is reported as finished.
                    val firstInCompleteTask =
                        interceptor.subTasks.firstOrNull { task -> task.status == TaskStatus.INCOMPLETE }
                    if (firstInCompleteTask == null) {
                        showToast("任务已完成啦~")
                        return
                    }
                    // The interval gate from checkTaskTimeAvailable blocks subtasks whose waiting
                    // time after the previous subtask has not yet passed.
                    if (!checkTaskTimeAvailable(interceptor, firstInCompleteTask)) {
                        showToast("时间未到，做一下其他任务")
                        return
                    }
                    // 默认：请求奖励广告并提交
                    internalRequestRewardAdTask1(
                        task = interceptor, subTask = firstInCompleteTask
                    )
                }

                TaskType.POPUP -> {
                    handleTaskForTypePopup(interceptor)
                }

                TaskType.LINK -> {
                    // LINK tasks use the first subtask whatever its status; an empty list is
                    // reported as a configuration error.
                    val firstSubTask = interceptor.subTasks.firstOrNull()
                    if (firstSubTask == null) {
                        showToast("任务配置异常")
                        return
                    }
                    handleTaskForTypeLink(interceptor, firstSubTask, context)
                }

                TaskType.INVITE -> {
                    // INVITE tasks act on the first INCOMPLETE subtask; if every subtask is done,
                    // this is shown as a configuration error.
                    val firstInCompleteTask =
                        interceptor.subTasks.firstOrNull { task -> task.status == TaskStatus.INCOMPLETE }
                    if (firstInCompleteTask == null) {
                        showToast("任务配置异常")
                        return
                    }
                    handleTaskForInvite(interceptor, firstInCompleteTask)
                }

                else -> {
                    showToast("暂不支持此类型任务${interceptor.taskType}")
                }
            }
        }
    }

    /**
     * Needs actionData on the subtask. For an INVITED_INVITEE scene, the reward is claimed through
     * the reward-ad-then-submit flow. Any other scene opens actionData unchanged in the web
     * screen, with the task passed in the extras map.
     */
    private fun handleTaskForInvite(taskData: TaskDomain, subTaskDomain: SubTaskDomain) {
        val actionData = subTaskDomain.actionData
        if (actionData != null) {
            // 如果是受邀任务，则需要直接提交
            // 如果是邀请任务，则需要打开H5红包页面
            if (taskData.sceneType == SceneType.INVITED_INVITEE) {
                internalRequestRewardAdTask1(task = taskData, subTask = subTaskDomain)
            } else {
                WelfareWebActivity.start(
                    requireContext(),
                    actionData,
                    mapOf("task" to taskData)
                )
            }
        } else {
            showToast("暂时无法分享，请联系客服")
        }
    }

    /**
     * Reads the first subtask from taskData again rather than using the subTaskDomain argument,
     * and returns without a message when it has no actionData. An http or https address, matched
     * without regard to case, is encrypted together with the task and opened in the web screen;
     * any other value goes to the host's handleLinkTask.
     */
    private fun handleTaskForTypeLink(
        taskData: TaskDomain,
        subTaskDomain: SubTaskDomain,
        context: Context
    ) {
        if (taskData.subTasks.isNotEmpty()) {
            val firstSubTask = taskData.subTasks.first()
            val actionData = firstSubTask.actionData ?: return
            if (actionData.startsWith("http://", true)
                || actionData.startsWith("https://", true)
            ) {
                val url = WebUrlEncryptionUtils.encryptWebUrlWithObject(actionData, taskData)
                WelfareWebActivity.start(context, url, mapOf("task" to taskData))
            } else {
                actionHandler.handleLinkTask(context, actionData)
            }
        } else {
            showToast("链接任务缺少子项")
        }

    }

    /**
     * POPUP tasks are told apart only by sceneType: drink and eat open their own dialogs, and any
     * other scene shows an unsupported-task toast.
     */
    private fun handleTaskForTypePopup(taskData: TaskDomain) {
        when (taskData.sceneType) {
            SceneType.POPUP_DRINK -> {
                // 喝水弹窗
                showDrinkDialog(taskData)
            }

            SceneType.POPUP_EAT -> {
                // 吃饭弹窗
                showEatDialog(taskData)
            }

            else -> {
                showToast("暂未支持此类型任务处理POPUP")
            }
        }
    }

    /**
     * Must run after initUI, because each listener is attached to an adapter instance created
     * there; when config is null the adapters are null and no listener is attached.
     */
    private fun initListener() {
        // B. 刷新控制
        viewBinding?.wRefreshLayout?.setOnRefreshListener {
            // When logged out, the refresh spinner is closed after 300 ms and the login flow
            // starts. When logged in, a non-forced refresh is requested from the ViewModel.
            checkIsLogin(onNotLogin = {
                viewBinding?.wRefreshLayout?.finishRefresh(300)
            }, onLogin = {
                WLog.d("[福利主页-MVVM] initListener: 触发下拉刷新")
                viewModel.refresh(false) // 调用 VM 刷新
            })
        }
        // C. 用户信息区域点击
        welfareModuleUserInfoAdapter?.addOnDebouncedChildClick(R.id.back_btn) { _, _, _ ->
            (context as? Activity)?.finish()
        }
        // For the logged-out area and the login button, the real work is checkIsLogin's logged-out
        // branch; an already logged-in user only produces a log line.
        welfareModuleUserInfoAdapter?.addOnDebouncedChildClick(R.id.no_login_content) { _, _, _ ->
            WLog.d("[福利主页-MVVM] initListener: 点击未登录区域")
            checkIsLogin(null) {
                WLog.d("[福利主页-MVVM] 点击未登录区域 已经登录")
            }
        }
        welfareModuleUserInfoAdapter?.addOnDebouncedChildClick(R.id.btn_to_login) { _, _, _ ->
            WLog.d("[福利主页-MVVM] initListener: 点击登录按钮")
            checkIsLogin(null) {
                WLog.d("[福利主页-MVVM] 点击登录按钮 已经登录")
            }
        }
        // Opens the rules screen; it needs no login check.
        welfareModuleUserInfoAdapter?.addOnDebouncedChildClick(R.id.btn_rules) { _, _, _ ->
            WelfareRulesActivity.start(context = requireContext())
        }
        // 悬浮1
        welfareModuleUserInfoAdapter?.addOnDebouncedChildClick(R.id.floating_reward_one) { _, view, position ->
            val item = welfareModuleUserInfoAdapter?.getItem(position) as? WelfareUserData.Login
            // Floating rewards exist only on the Login state of the user data; any other state
            // returns here. These taps skip checkIsLogin and rely on this type check instead.
            if (item == null) {
                view.isVisible
                return@addOnDebouncedChildClick
            }
            // The first floating button uses floatingTasks[0]. A missing task, or a task with no
            // INCOMPLETE subtask, hides the button instead of starting an ad.
            val firstOrNull = item.floatingTasks.getOrNull(0)
            if (firstOrNull == null) {
                view.isVisible = false
                return@addOnDebouncedChildClick
            }
            val firstInCompleteTask = firstOrNull.subTasks.firstOrNull { task -> task.status == TaskStatus.INCOMPLETE }
            if (firstInCompleteTask == null) {
                view.isVisible = false
                return@addOnDebouncedChildClick
            }
            // 默认：请求奖励广告并提交
            internalRequestRewardAdTask1(
                task = firstOrNull, subTask = firstInCompleteTask
            )

        }
        // 悬浮2
        welfareModuleUserInfoAdapter?.addOnDebouncedChildClick(R.id.floating_reward_two) { _, view, position ->
            val item = welfareModuleUserInfoAdapter?.getItem(position) as? WelfareUserData.Login
            if (item == null) {
                view.isVisible
                return@addOnDebouncedChildClick
            }
            // The second floating button uses floatingTasks[1], with the same hide rules and the
            // same reward-ad-then-submit flow as the first.
            val firstOrNull = item.floatingTasks.getOrNull(1)
            if (firstOrNull == null) {
                view.isVisible = false
                return@addOnDebouncedChildClick
            }
            val firstInCompleteTask = firstOrNull.subTasks.firstOrNull { task -> task.status == TaskStatus.INCOMPLETE }
            if (firstInCompleteTask == null) {
                view.isVisible = false
                return@addOnDebouncedChildClick
            }
            // 默认：请求奖励广告并提交 奖励2
            internalRequestRewardAdTask1(
                task = firstOrNull, subTask = firstInCompleteTask
            )
        }

        // D.有收益：提现
        welfareModuleUserInfoAdapter?.addOnDebouncedChildClick(R.id.w_btn_withdrawal_entry_guide) { _, _, _ ->
            WLog.d("[福利主页-MVVM] initListener: 点击提现")
            // Started through cashActivityLauncher so that a successful withdrawal (RESULT_OK)
            // refreshes the page.
            checkIsLogin(null) {
                context?.let {
                    cashActivityLauncher.launch(WelfareCashActivity.newIntent(it))
                }
            }
        }

        // E. 自设收益：兑换现金按钮
        welfareModuleUserInfoAdapter?.addOnDebouncedChildClick(R.id.btn_exchange_coin) { _, _, _ ->
            WLog.d("[福利主页-MVVM] initListener: 兑换现金按钮点击")
            // Exchanges the whole current coin balance; see internalRequestExchange.
            checkIsLogin(null) {
                internalRequestExchange()
            }
        }

        // F. 提现状态点击：待确认提现
        welfareModeluNotifyAdapter?.setOnDebouncedItemClick { _, _, position ->
            WLog.d("[福利主页-MVVM] initListener: 点击确认提现")
            // The notification row is read at tap time, and only the ConfirmWithdrawal variant
            // starts the confirmation; any other notification is ignored.
            checkIsLogin(null) {
                val data = welfareModeluNotifyAdapter?.getItem(position)
                val items = data as? WelfareNotifyData
                // 提现进行中
                if (items is WelfareNotifyData.ConfirmWithdrawal) {
                    // 点确认提现
                    internalConfirmWithdrawal(items)
                }
            }
        }

        // G. 签到处理逻辑
        welfareModuleCheckInAdapter?.addOnDebouncedChildClick(R.id.w_btn_check_in_guide) { _, _, _ ->
            WLog.d("[福利主页-MVVM] initListener: 点击签到")
            // The main check-in button submits the first AVAILABLE day directly, without a reward
            // ad; when no day is available it only logs a warning.
            checkIsLogin(null) {
                // 签到
                val target =
                    checkInAdapter?.items?.firstOrNull { it.state == CheckInDayState.AVAILABLE }
                if (target != null) {
                    internalSubmitTask(target.task, target.subTask)
                } else {
                    WLog.w("[福利主页-MVVM] initListener: 无可用签到项")
                }
            }
        }
        // Day taps choose by state: AVAILABLE submits at once, MAKE_UP asks for confirmation
        // first, and LOCKED or CHECKED_IN do nothing.
        checkInAdapter?.setOnDebouncedItemClick { _, _, i ->
            checkIsLogin(null) {
                val item = checkInAdapter?.getItem(i)
                if (item != null) {
                    WLog.d("[福利主页-MVVM] initListener: 点击签到项 index:$i state:${item.state}")
                    when (item.state) {
                        CheckInDayState.AVAILABLE -> {
                            internalSubmitTask(
                                task = item.task, subTask = item.subTask
                            )
                        }

                        CheckInDayState.LOCKED -> {}
                        CheckInDayState.CHECKED_IN -> {}
                        CheckInDayState.MAKE_UP -> {

                            showMakeUpDialog(item)
                        }
                    }
                }
            }
        }

        // H. 任务相关
        welfareModuleTaskAdapter?.addOnDebouncedChildClick(R.id.item_btn_task_action) { _, _, position ->
            val item = welfareModuleTaskAdapter?.getItem(position) as? TaskDataWrapping
            // The action button and the whole task row take the same path: a login check, then
            // handleTask.
            if (item != null) {
                WLog.d("[福利主页-MVVM] initListener: 点击任务按钮 task:$item")
                checkIsLogin(null) {
                    handleTask(item)
                }
            }
        }

        welfareModuleTaskAdapter?.setOnDebouncedItemClick { _, _, i ->
            val item = welfareModuleTaskAdapter?.getItem(i) as? TaskDataWrapping
            if (item != null) {
                checkIsLogin(null) {
                    handleTask(item)
                }
            }
        }
    }

    /**
     * repeatOnLifecycle(CREATED) keeps the collectors started by launchObservers running while the
     * view lifecycle is at least CREATED, that is, until the view is destroyed. The first load is
     * requested right after the collector is launched.
     */
    private fun initObserver() {
        // 监听 UI 状态
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launchObservers(this)
            }


        }
        // 初次加载
        viewModel.refresh(false)
    }

    /**
     * Returns early without config, which leaves every adapter null; the later initListener and
     * renderState calls then do nothing through their safe calls.
     */
    private fun initUI() {
        if (config == null) return
        // 1. 初始化 Adapter
        welfareModuleUserInfoAdapter = WelfareModuleUserAdapter()
        welfareModeluNotifyAdapter = WelfareNotifyAdapter()

        welfareModuleTaskAdapter = WelfareModuleTaskAdapter()

        // Both check-in modes follow the same pattern: an inner adapter for the day items, stored
        // in checkInAdapter for day clicks and rendering, wrapped by a module adapter that is
        // added to the page.
        when (config.checkInMode) {
            WelfareConfig.CheckInMode.Week -> {
                val adapter = CheckInWeekAdapter()
                checkInAdapter = adapter
                welfareModuleCheckInAdapter = WelfareModuleCheckInWeekAdapter(adapter)

            }

            WelfareConfig.CheckInMode.Day -> {
                val adapter = CheckInDayAdapter()
                checkInAdapter = adapter
                welfareModuleCheckInAdapter = WelfareModuleCheckInDayAdapter(adapter)
            }
        }

        // 2. 配置 Delegate Adapter
        welfareModuleTaskAdapter?.let {
            // The task adapter becomes the helper's content adapter, so the module adapters added
            // next are placed before it.
            quickAdapter = QuickAdapterHelper.Builder(it).build()
        }
        // The pull-to-refresh header comes from the configured creator, and load-more is turned
        // off because the page only refreshes.
        viewBinding?.wRefreshLayout?.setRefreshHeader(
            config.refreshHeaderCreator.create(
                requireContext()
            )
        )
        viewBinding?.wRefreshLayout?.setEnableLoadMore(false)
        // 3. 绑定 adapter 到 RecyclerView
        quickAdapter?.addBeforeAdapter(welfareModuleUserInfoAdapter!!)
        quickAdapter?.addBeforeAdapter(welfareModeluNotifyAdapter!!)
        quickAdapter?.addBeforeAdapter(welfareModuleCheckInAdapter!!)
        viewBinding?.wRecyclerView?.adapter = quickAdapter?.adapter
    }

    /**
     * A loading dialog covers the repository call. Only a Success whose value is true refreshes
     * the page, which is expected to clear the notification row, and shows the confirmation
     * dialog; a Success with false shows nothing.
     */
    private fun internalConfirmWithdrawal(withdrawal: WelfareNotifyData.ConfirmWithdrawal) {
        WLog.d("[福利主页-MVVM] internalConfirmWithdrawal: 确认提现")
        viewLifecycleOwner.lifecycleScope.launch {
            showLoadingDialog()
            val result = repository.withdrawalConfirm(
                WithdrawalSource.Notify(WelfareReverseMapper.toDomain(withdrawal))
            )
            hideLoadingDialog()
            if (result is WelfareResult.Success && result.data) {
                // 刷新主页，确保 notifyData 被清空
                viewModel.refresh(false)
                // 弹出确认窗
                WelfareWithdrawalConfirmDialog.create()
                    .show(childFragmentManager, "WelfareConfirmWithdrawalDialog")
            } else if (result is WelfareResult.Error) {
                showToast(result.msg)
            }
        }
    }


    /**
     * Reads the current uiState snapshot and exchanges its full coinAmount. Any state other than
     * Login returns before the loading dialog is shown. Success forces a refresh so the new
     * balance appears.
     */
    private fun internalRequestExchange() {
        viewLifecycleOwner.lifecycleScope.launch {
            val userData = viewModel.uiState.value.userData

            val data = userData as? WelfareUserData.Login
            if (data == null) {
                return@launch
            }
            showLoadingDialog()
            val result =
                repository.exchange(ExchangeDomain(amount = data.coinAmount))
            hideLoadingDialog()
            when (result) {
                is WelfareResult.Error -> {
                    showToast(result.msg)
                }

                is WelfareResult.Success -> {
                    showToast("兑换成功")
                    viewModel.refresh(true)
                }
            }
        }
    }

    /**
     * Shows a rewarded ad for the task with this fragment as owner; only Success continues to
     * internalSubmitTask, and an error shows its message.
     */
    private fun internalRequestRewardAdTask1(task: TaskDomain, subTask: SubTaskDomain) {
        viewLifecycleOwner.lifecycleScope.launch {
            showLoadingDialog()
            val result =
                repository.requestRewardAd(
                    owner = this@WelfareMainMvvmFragment,
                    source = WelfareAdSource.Task(task, subTask)
                )
            hideLoadingDialog()
            when (result) {
                is WelfareResult.Error -> {
                    WLog.e("[福利主页-MVVM] internalRequestTaskRewardAd: 奖励异常 ${result.msg}")
                    // 显示异常
                    showToast(result.msg)
                }

                is WelfareResult.Success -> {
                    WLog.d("[福利主页-MVVM] internalRequestTaskRewardAd 提交任务")
                    internalSubmitTask(
                        task = task, subTask = subTask
                    )
                }
            }
        }
    }

    // 二次奖励广告
    private fun internalRequestRewardAdTask2(task: TaskDomain, subTask: SubTaskDomain) {
        // Same ad-then-submit flow as internalRequestRewardAdTask1. It is reached from the reward
        // tip dialog with a copy of the subtask whose isDoubleReward is true, so the second
        // submission carries the doubling flag.
        viewLifecycleOwner.lifecycleScope.launch {
            showLoadingDialog()
            val result =
                repository.requestRewardAd(
                    owner = this@WelfareMainMvvmFragment,
                    source = WelfareAdSource.Task(task, subTask)
                )
            hideLoadingDialog()
            when (result) {
                is WelfareResult.Error -> {
                    WLog.e("[福利主页-MVVM] internalRequestTaskRewardAd: 奖励异常 ${result.msg}")
                    // 显示异常
                    showToast(result.msg)
                }

                is WelfareResult.Success -> {
                    WLog.d("[福利主页-MVVM] internalRequestTaskRewardAd 提交任务")
                    internalSubmitTask(
                        task = task, subTask = subTask
                    )
                }
            }
        }
    }


    /**
     * 统一提交任务入口
     */
    private fun internalSubmitTask(
        task: TaskDomain,
        subTask: SubTaskDomain
    ) {
        WLog.d("[福利首页] internalSubmitTask 提交任务")
        // Runs in the fragment's lifecycleScope rather than the view's, so it can finish after the
        // view is destroyed; the UI calls that follow reach adapters and the binding only through
        // safe calls. The failure toast depends on the task: drink popups get their own check-in
        // failure text, and every other task gets the generic one.
        lifecycleScope.launch {
            showLoadingDialog()
            val submitTaskResult =
                repository.submitTaskData(task, subTask)
            hideLoadingDialog()
            if (submitTaskResult is WelfareResult.Error) {
                when (task.taskType) {
                    TaskType.NORMAL -> {
                        showToast("任务提交失败")
                    }

                    TaskType.POPUP -> {
                        if (task.sceneType == SceneType.POPUP_DRINK) {
                            showToast("打卡失败")
                        } else {
                            showToast("任务提交失败")
                        }
                    }

                    else -> {
                        showToast("任务提交失败")
                    }
                }
            } else if (submitTaskResult is WelfareResult.Success) {
                // A Success refreshes the page whether its value is true or false. The reward
                // dialog appears only when the value is true and the fragment state is not yet
                // saved, because committing a fragment transaction after state is saved throws.
                val data = submitTaskResult.data
                WLog.d("[福利首页] internalSubmitTask 刷新主页")
                viewModel.refresh(false)
                WLog.d("[福利首页] internalSubmitTask 显示奖励弹窗")
                if (data && !isStateSaved) {
                    // Example: reward 10 and doubleReward 20 with no doubling gives rewardAmount
                    // 10 and doubleRewardAmount 20, so doubling is offered. On the doubled
                    // submission, rewardAmount becomes 20 (0.0 if doubleReward is null) and
                    // doubleRewardAmount is null.
                    val rewardData = WelfareRewardData(
                        rewardAmount = if (subTask.isDoubleReward) subTask.doubleReward ?: 0.0 else subTask.reward,
                        doubleRewardAmount = if (!subTask.isDoubleReward) subTask.doubleReward else null
                    )
                    WelfareRewardTipDialog.create(rewardData).setOnRequestRewardAdListener {
                        // 二倍奖励
                        internalRequestRewardAdTask2(task = task, subTask = subTask.copy(isDoubleReward = true))
                    }.show(childFragmentManager, "rewardTipDialog")
                }
            }
        }
    }

    /**
     * 核心 UI 渲染函数 (State -> View)
     */
    internal fun renderState(state: WelfareMainUiState) {
        // Logs the thread name, because this is expected to run where the adapters can be updated.
        WLog.d("thread ${Thread.currentThread().name}")
        val data = state.userData
        WLog.d("[福利主页-MVVM] updateMainPageUIWithDecorations: 刷新用户信息 type:${data::class.java.simpleName}")
        // 渲染用户信息与提现状态
        welfareModuleUserInfoAdapter?.submitList(listOf(data))
        // The notification module holds zero or one item, depending on whether notifyData is
        // present.
        if (state.notifyData != null) {
            welfareModeluNotifyAdapter?.submitList(listOf(state.notifyData!!))
        } else {
            welfareModeluNotifyAdapter?.submitList(emptyList())
        }
        // 渲染签到
        if (state.checkInDays == null) {
            // Without check-in data, both the module and its inner day list are emptied so no old
            // days remain. Otherwise the module gets the check-in wrapper and the inner adapter
            // gets its days.
            welfareModuleCheckInAdapter?.submitList(emptyList())
            checkInAdapter?.submitList(emptyList())
        } else {
            welfareModuleCheckInAdapter?.submitList(listOf(state.checkInDays!!))
            checkInAdapter?.submitList(state.checkInDays!!.days)
        }
        WLog.d("[福利主页-MVVM] updateMainPageUIWithDecorations: 刷新任务列表 count:${state.dayTasks.count()}")
        // 渲染任务列表
        welfareModuleTaskAdapter?.submitList(state.dayTasks)
        // Guide resumption comes after all lists are submitted, because findGuideView looks for
        // its targets inside these rows.
        WelfareGuideManager.tryResumeGuide()
    }


    /**
     * Only a Reward confirmation submits the task; the Ad result is received but nothing happens
     * for it.
     */
    private fun showDrinkDialog(taskData: TaskDomain) {
        WelfareDrinkTaskDialog.newInstance(taskData, taskData.subTasks)
            .setOnConfirmListener { result ->
                val data = result as? DrinkTaskConfirmData
                if (data != null) {
                    when (data) {
                        is DrinkTaskConfirmData.Reward -> {
                            internalSubmitTask(
                                data.task, data.subTaskDomain
                            )
                        }

                        is DrinkTaskConfirmData.Ad -> {}
                    }
                }
            }.show(childFragmentManager, "DrinkTaskDialog")
    }

    /**
     * Results of other types are ignored. isReward is checked first, so when both flags are set
     * the task is submitted directly; isMakeup alone goes through a reward ad before submitting,
     * and neither flag does nothing.
     */
    private fun showEatDialog(taskData: TaskDomain) {
        WelfareEatTaskDialog.newInstance(taskData, taskData.subTasks).setOnConfirmListener {
            if (it !is EatTaskDialogResult) return@setOnConfirmListener
            WLog.e("isReward ${it.isReward},isMakeup ${it.isMakeup}")
            if (it.isReward) {
                internalSubmitTask(it.task, it.subTask)
            } else if (it.isMakeup) {
                internalRequestRewardAdTask1(it.task, it.subTask)
            }
        }.show(childFragmentManager, "EatTaskDialog")
    }

    /**
     * Confirming the make-up dialog submits the day's task directly, with no ad.
     */
    private fun showMakeUpDialog(item: CheckInDayItem) {
        WLog.d("[福利主页-MVVM] showMakeUpDialog: 补签弹窗 day:${item.date}")
        // 弹窗
        WMakeUpDialog.create(item).setOnConfirmListener {
            internalSubmitTask(
                task = item.task, subTask = item.subTask
            )
        }.show(childFragmentManager, "MakeUpDialog")
    }


    /**
     * The withdrawal button is searched for only in the holder at adapter position 0, the
     * user-info row. The check-in button is searched for among the children currently attached to
     * the RecyclerView. Any other id, a missing binding, or a row that is not laid out gives null.
     */
    override fun findGuideView(viewId: Int): View? {
        var result: View? = null
        val recyclerView = viewBinding?.wRecyclerView ?: return result
        if (viewId == R.id.w_btn_withdrawal_entry_guide) {
            WLog.e("查找View w_btn_withdrawal_entry_guide")
            // 尝试找 0 下标的 Holder
            val holder = recyclerView.findViewHolderForAdapterPosition(0)
            if (holder != null) {
                result = holder.itemView.findViewById(R.id.w_btn_withdrawal_entry_guide)
            }
        } else if (viewId == R.id.w_btn_check_in_guide) {
            val childCount = recyclerView.childCount
            // 遍历所有已加载的 Item 寻找目标 View
            for (i in 0 until childCount) {
                val child = recyclerView.getChildAt(i)
                // 检查所有 ViewHolder
                val holder = recyclerView.getChildViewHolder(child)
                result = holder.itemView.findViewById(viewId)
                if (result != null) {
                    return result
                }
            }
        }

        return result
    }

    /**
     * Builds a new list on every access, naming the six guide steps this fragment can serve.
     */
    override val handledSteps: List<GuideStepKey>
        get() = listOf(
            GuideStepKey.WITHDRAWAL_ENTRY_VIEW, // 寻找按钮
            GuideStepKey.CHECK_IN_BTN_VIEW,
            GuideStepKey.CHECK_IN,
            GuideStepKey.REWARD_AD, // 执行广告
            GuideStepKey.LOGIN,     // 执行登录
            GuideStepKey.LOGIN_WAIT // 填表挂起
        )

    override fun onDestroy() {
        super.onDestroy()
        WLog.d("[福利主页-MVVM] onDestroy: 页面销毁")
    }

    /**
     * Detaches the adapter and the refresh listener, then empties each list inside a try block
     * that only logs failures. All adapter references and the binding are then set to null, so a
     * recreated view builds fresh ones in initUI.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        WLog.d("[福利主页-MVVM] onDestroyView: 页面销毁")
        viewBinding?.wRecyclerView?.adapter = null
        viewBinding?.wRefreshLayout?.setOnRefreshListener(null)
        try {
            checkInAdapter?.submitList(emptyList())
            welfareModuleCheckInAdapter?.submitList(emptyList())
            welfareModuleUserInfoAdapter?.submitList(emptyList())
            welfareModeluNotifyAdapter?.submitList(emptyList())
            welfareModuleTaskAdapter?.submitList(emptyList())
        } catch (e: Exception) {
            WLog.e("[福利主页-MVVM] onDestroyView: 清理 Adapter 数据时异常", e.toString())
        }
        checkInAdapter = null
        welfareModuleCheckInAdapter = null
        welfareModuleUserInfoAdapter = null
        welfareModeluNotifyAdapter = null
        welfareModuleTaskAdapter = null
        quickAdapter = null
        viewBinding = null
    }

    /**
     * Registration with the guide manager lasts only from onResume to onPause, so guide requests
     * reach this fragment only while it is resumed.
     */
    override fun onPause() {
        super.onPause()
        WLog.i("福利UI pause")
        // 从管理器注销
        WelfareGuideManager.unregisterGuideUIHandler(this)
    }

    override fun onResume() {
        super.onResume()
        WLog.i("福利UI resume")
        // 注册自己到管理器
        WelfareGuideManager.registerGuideUIHandler(this)
    }

    /**
     * The order is required: initUI needs viewBinding, initListener needs the adapters from
     * initUI, and initObserver comes last so the first rendered state finds every adapter ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WLog.d("[福利主页-MVVM] onViewCreated: 页面初始化")
        viewBinding = WFragmentWelfareBinding.bind(view)
        initUI()
        initListener()
        initObserver()
    }
}
