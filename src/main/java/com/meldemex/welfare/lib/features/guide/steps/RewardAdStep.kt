/*
 * Runs the reward-ad stage of the new-user guide and decides which guide step follows it. It needs
 * a repository and a logged-in user, then looks up the hidden new-user-guide task; if that task is
 * missing or already completed, the flow goes to check-in. Otherwise it waits briefly, shows
 * GuideAdRewardDialog for that task and suspends until the dialog reports back. Depending on the
 * result, it then routes to the withdrawal-entry step, opens the main activity, goes to check-in
 * on error, or goes to the end step when there is no UI context.
 */
package com.meldemex.welfare.lib.features.guide.steps

import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.dialog.GuideAdRewardDialog
import com.meldemex.welfare.lib.enums.SceneType
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.enums.TaskType
import com.meldemex.welfare.lib.features.guide.GuideStep
import com.meldemex.welfare.lib.features.guide.GuideStepKey
import com.meldemex.welfare.lib.features.guide.GuideUIHandler
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager
import com.meldemex.welfare.lib.features.guide.getUIContext
import com.meldemex.welfare.lib.features.main.WelfareMainActivity
import com.meldemex.welfare.lib.utils.WLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 引导步骤：广告奖励引导
 *
 * 该步骤负责向新用户展示广告奖励引导对话框
 */
class RewardAdStep : GuideStep {
    private val TAG = "RewardAdStep"

    override suspend fun execute(
        serviceScope: CoroutineScope,
        config: WelfareConfig,
        handler: GuideUIHandler
    ) {
        WLog.d("进入奖励引导步骤")

        // With no repository, the step returns without selecting any next step, so the guide does
        // not advance from here.
        val welfareRepository = config.welfareRepository ?: return

        // 检查用户是否登录
        if (!welfareRepository.isLogin()) {
            WLog.d(TAG, "用户没有登录，进入登录步骤")
            WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.LOGIN)
            return
        }

        // 获取新人引导任务信息
        val newUserTask = when (val result = welfareRepository.getTaskByType(TaskType.HIDDEN.code, SceneType.HIDE_NEW_USER_GUIDE.code)) {
            is WelfareResult.Success -> result.data.firstOrNull()
            is WelfareResult.Error -> {
                WLog.e(TAG, "新人引导任务获取失败")
                null
            }
        }

        // Null covers both a failed request and a successful but empty task list, because only the
        // first task in the list is used.
        if (newUserTask == null) {
            WLog.e(TAG, "新人引导任务获取失败:NULL,结束奖励引导，进入签到引导")
            WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.CHECK_IN)
            return
        }
        if(newUserTask.status == TaskStatus.COMPLETED){
            WLog.e(TAG, "新人引导任务已完成,结束奖励引导，进入签到引导")
            WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.CHECK_IN)
            return
        }
        // 稍微延迟
        delay(500)

        // The context is read only after the delay; if it is null, the guide ends instead of
        // moving to another step.
        val context = getUIContext(handler)

        // Suspends execute until one of the branches resumes it; if the dialog never invokes its
        // callback, the step stays suspended until the coroutine is cancelled.
        suspendCancellableCoroutine { continuation ->
            // 显示广告奖励引导对话框
            if (context != null) {
                GuideAdRewardDialog(
                    context,
                    newUserTask
                ).show { data, error ->
                    if (error) {
                        WLog.e(TAG, "新人引导任务提交失败,结束奖励引导，进入签到引导")
                        WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.CHECK_IN)
                        continuation.resume(Unit)
                        return@show
                    }
                    val isNextStepTriggered = WelfareGuideManager.setAndResumeGuideStep(
                        GuideStepKey.WITHDRAWAL_ENTRY_VIEW
                    )
                    // When setAndResumeGuideStep returns false, the main activity is opened from
                    // the dialog's context as the fallback route.
                    if (!isNextStepTriggered) {
                        WelfareMainActivity.start(context)
                    }
                    continuation.resume(Unit)
                }
            } else {
                WLog.e(TAG, "context is null")
                WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.END)
                continuation.resume(Unit)
            }
        }
    }
}
