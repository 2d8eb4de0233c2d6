/*
 * Loads the hidden treasure chest task for a logged-in user and exposes it, with visibility and
 * loading flags, as state flows. A click goes from handleTaskClick to requestRewardAd, which shows
 * a rewarded ad. If the ad succeeds, submitTask runs, may emit a reward dialog event, and then
 * calls loadTask again. handleDoubleReward follows the same path with a copy of the subtask marked
 * isDoubleReward. One-shot UI messages go out through the events flow.
 */
package com.meldemex.welfare.lib.features.treasurechest

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.WelfareRewardData
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.enums.SceneType
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.enums.TaskType
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.utils.WLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 宝箱任务 ViewModel
 *
 * 宝箱任务特有逻辑：
 * - 从 TaskType.HIDDEN 加载任务
 * - 通过 taskState.status 判断完成状态
 * - 支持广告双倍领取
 */
class TreasureChestTaskViewModel(
    private val repository: WelfareRepository
) : ViewModel() {

    /** 任务状态 */
    private val _taskState = MutableStateFlow<TaskDomain?>(null)
    /**
     * Null until the first successful load, and null again when a successful result holds no
     * tasks.
     */
    val taskState: StateFlow<TaskDomain?> = _taskState.asStateFlow()

    /** 可见状态 */
    private val _isVisible = MutableStateFlow(true)
    /**
     * Starts true, so the chest shows before loadTask finishes. loadTask hides it on error or once
     * the task counts as completed.
     */
    val isVisible: StateFlow<Boolean> = _isVisible.asStateFlow()

    /** 加载状态（防抖） */
    private val _isLoading = MutableStateFlow(false)
    /**
     * Set around each repository call in the ad and submit steps. Only handleTaskClick reads it,
     * to drop clicks.
     */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** 事件流 */
    private val _events = MutableSharedFlow<TreasureChestEvent>()
    /**
     * The default MutableSharedFlow has no replay or buffer. emit suspends until collectors take
     * an event, and an event emitted while nothing collects is lost.
     */
    val events: SharedFlow<TreasureChestEvent> = _events.asSharedFlow()

    /**
     * 加载宝箱任务数据
     */
    fun loadTask() {
        // Runs asynchronously. Callers learn of the result only through taskState and isVisible
        // changing.
        viewModelScope.launch {
            // 检查是否已登录
            if (!repository.isLogin()) {
                WLog.d("[宝箱任务] loadTask: 用户未登录")
                // If the user is not logged in, taskState and isVisible keep their previous
                // values.
                return@launch
            }

            // 从仓储层获取隐藏任务（通过枚举获取code）
            val taskType = TaskType.HIDDEN.code
            val sceneType = SceneType.HIDE_TREASURE_CHEST.code

            when (val result = repository.getTaskByType(taskType, sceneType)) {
                is WelfareResult.Success -> {
                    // Only the first returned task is used. Any others are ignored.
                    val task = result.data.firstOrNull()
                    _taskState.value = task
                    // 判断完成状态：没有任务、taskState.status == COMPLETED 或者所有子任务都完成
                    val isCompleted = task == null || task.status == TaskStatus.COMPLETED ||
                            task.subTasks.all {
                                it.status == TaskStatus.COMPLETED
                            }
                    // 没有活动或者完成情况下隐藏宝箱
                    _isVisible.value = !isCompleted
                    WLog.d("[宝箱任务] loadTask: 加载成功 task=${task?.taskName} status=${task?.status} isCompleted=$isCompleted")
                }

                is WelfareResult.Error -> {
                    // The chest is hidden, but taskState keeps whatever an earlier load set.
                    WLog.e("[宝箱任务] loadTask: 加载失败 ${result.msg}")
                    // 没有活动的情况下隐藏宝箱
                    _isVisible.value =false
                }
            }
        }
    }

    /**
     * 处理宝箱点击
     */
    fun handleTaskClick(owner: LifecycleOwner) {
        // 防抖：如果正在加载，不处理
        if (isLoading.value) {
            WLog.w("[宝箱任务] handleTaskClick: 加载中，无法处理点击事件")
            return
        }

        val task = _taskState.value
        if (task == null) {
            WLog.w("[宝箱任务] handleTaskClick: 任务数据为空")
            return
        }

        // 找到第一个未完成的子任务
        val subTask = task.subTasks.firstOrNull {
            // Subtasks in any status other than INCOMPLETE are skipped.
            it.status == TaskStatus.INCOMPLETE
        }

        if (subTask == null) {
            WLog.w("[宝箱任务] handleTaskClick: 没有未完成的子任务")
            // Routed through the events flow, like every other message.
            toast("任务已完成啦~")
            return
        }

        viewModelScope.launch {
            // task and subTask are captured now, so a reload during the ad does not change what
            // gets submitted.
            requestRewardAd(owner, task, subTask)
        }
    }

    /**
     * 处理广告双倍领取
     */
    fun handleDoubleReward(owner: LifecycleOwner, task: TaskDomain, subTask: SubTaskDomain) {
        viewModelScope.launch {
            // Checks neither isLoading nor taskState. The given task and subtask go straight to
            // the ad request.
            requestRewardAdForDoubleReward(owner, task, subTask)
        }
    }

    /**
     * 请求激励广告
     */
    private suspend fun requestRewardAd(
        owner: LifecycleOwner,
        task: TaskDomain,
        subTask: SubTaskDomain
    ) {
        _isLoading.value = true

        val result = repository.requestRewardAd(owner, WelfareAdSource.Task(task, subTask))
        // Cleared on both outcomes before branching. submitTask sets it again on success.
        _isLoading.value = false

        when (result) {
            is WelfareResult.Success -> {
                WLog.d("[宝箱任务] requestRewardAd: 广告播放成功，提交任务")
                submitTask(task, subTask)
            }

            is WelfareResult.Error -> {
                WLog.e("[宝箱任务] requestRewardAd: 广告请求失败 ${result.msg}")
                // The repository's message is shown as is.
                _events.emit(TreasureChestEvent.ShowToast(result.msg))
            }
        }
    }

    /**
     * 请求广告以获取双倍奖励
     */
    private suspend fun requestRewardAdForDoubleReward(
        owner: LifecycleOwner,
        task: TaskDomain,
        subTask: SubTaskDomain
    ) {
        _isLoading.value = true

        // 标记为二次任务
        val doubleRewardSubTask = subTask.copy(isDoubleReward = true)

        val result = repository.requestRewardAd(
            owner,
            WelfareAdSource.Task(task, doubleRewardSubTask)
        )
        _isLoading.value = false

        when (result) {
            is WelfareResult.Success -> {
                WLog.d("[宝箱任务] requestRewardAdForDoubleReward: 广告播放成功，提交二次任务")
                submitTask(task, doubleRewardSubTask)
            }

            is WelfareResult.Error -> {
                WLog.e("[宝箱任务] requestRewardAdForDoubleReward: 广告请求失败 ${result.msg}")
                _events.emit(TreasureChestEvent.ShowToast(result.msg))
            }
        }
    }

    /**
     * 提交任务
     */
    private suspend fun submitTask(task: TaskDomain, subTask: SubTaskDomain) {
        _isLoading.value = true

        val result = repository.submitTaskData(task, subTask)
        _isLoading.value = false

        when (result) {
            is WelfareResult.Success -> {
                WLog.d("[宝箱任务] submitTask: 任务提交成功")
                // Whether or not a dialog is emitted, a successful submit always reloads the task
                // afterwards.
                if (result.data) {
                    // 显示奖励对话框
                    val rewardData = WelfareRewardData(
                        rewardAmount = if (subTask.isDoubleReward) {
                            // Example: with reward 1.0 and doubleReward 2.0, a normal pass shows
                            // 1.0 and offers 2.0. A double pass shows 2.0 and offers nothing more.
                            // A null doubleReward on a double pass shows 0.0.
                            subTask.doubleReward ?: 0.0
                        } else {
                            subTask.reward
                        },
                        doubleRewardAmount = if (subTask.isDoubleReward) null else subTask.doubleReward
                    )
                    // Carries the task and submitted subtask so they can be passed back to
                    // handleDoubleReward.
                    _events.emit(TreasureChestEvent.ShowRewardDialog(rewardData, task, subTask))
                }

                // 刷新任务状态
                loadTask()
            }

            is WelfareResult.Error -> {
                WLog.e("[宝箱任务] submitTask: 任务提交失败 ${result.msg}")
                // A fixed message is shown. The repository's message is only logged.
                _events.emit(TreasureChestEvent.ShowToast("任务提交失败"))
            }
        }
    }


    private fun toast(msg: String) {
        // Launched because emit suspends and toast is called from non-suspending code.
        viewModelScope.launch {
            _events.emit(TreasureChestEvent.ShowToast(msg))
        }
    }

    /**
     * 手动刷新（用于外部调用）
     */
    fun refresh() {
        // Identical to calling loadTask.
        loadTask()
    }
}
