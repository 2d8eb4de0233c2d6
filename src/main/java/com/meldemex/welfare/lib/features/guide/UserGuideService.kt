/*
 * Runs guide steps by key on the main thread. The step table is filled once when the service is
 * built. transitionTo looks up a step, refuses a second launch while that key's job is still
 * active, and otherwise launches the step in a supervisor scope. The job is stored in activeJobs
 * and removed in finally, so the same key can run again once its step returns or throws. An
 * unknown key ends the whole guide through WelfareGuideManager.
 */
package com.meldemex.welfare.lib.features.guide

import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.features.guide.steps.CheckInBtnViewStep
import com.meldemex.welfare.lib.features.guide.steps.CheckInStep
import com.meldemex.welfare.lib.features.guide.steps.LoginStep
import com.meldemex.welfare.lib.features.guide.steps.LoginWaitStep
import com.meldemex.welfare.lib.features.guide.steps.RewardAdStep
import com.meldemex.welfare.lib.features.guide.steps.WithdrawalBtnViewStep
import com.meldemex.welfare.lib.features.guide.steps.WithdrawalEntryBtnViewStep
import com.meldemex.welfare.lib.features.guide.steps.WithdrawalItemViewStep
import com.meldemex.welfare.lib.utils.WLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UserGuideService(private val config: WelfareConfig) {

    // 使用 SupervisorJob 确保一个步骤的失败不会影响其他并发的步骤
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val TAG = "UserGuideService"

    // 使用步骤 Map 来存储所有可用的 GuideStep
    private val steps = mutableMapOf<GuideStepKey, GuideStep>()
    // 用于跟踪正在运行的步骤，防止重复执行
    private val activeJobs = mutableMapOf<GuideStepKey, Job>()

    init {
        buildGuideFlow()
    }

    /**
     * Each key gets one step instance for the life of this service; any key not put here, such as
     * END, takes the missing-step branch in transitionTo.
     */
    private fun buildGuideFlow() {
        steps[GuideStepKey.LOGIN] = LoginStep()
        steps[GuideStepKey.LOGIN_WAIT] = LoginWaitStep()
        steps[GuideStepKey.REWARD_AD] = RewardAdStep()
        steps[GuideStepKey.WITHDRAWAL_ENTRY_VIEW] = WithdrawalEntryBtnViewStep()
        steps[GuideStepKey.WITHDRAWAL_ITEM_VIEW] = WithdrawalItemViewStep()
        steps[GuideStepKey.WITHDRAWAL_BTN_VIEW] = WithdrawalBtnViewStep()
        steps[GuideStepKey.CHECK_IN] = CheckInStep()
        steps[GuideStepKey.CHECK_IN_BTN_VIEW] = CheckInBtnViewStep()
    }

    /**
     * 转换到指定的引导步骤。
     * 此方法是异步的，会执行对应步骤的逻辑。
     * @param key 要转换到的步骤的键。
     * @param handler 当前可用的 UI 处理器。
     */
    fun transitionTo(key: GuideStepKey, handler: GuideUIHandler) {
        val step = steps[key]
        if (step == null) {
            WLog.e(TAG, "错误：未找到步骤 $key")
            // END makes the manager drop its service and current step, so the guide stops instead
            // of waiting.
            WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.END)
            return
        }

        if (activeJobs[key]?.isActive == true) {
            WLog.w(TAG, "步骤 ${key.name} 已经在运行中，跳过此次触发")
            return
        }

        WLog.d(TAG, "状态转换 ->: ${key.name}，由 [${handler.javaClass.simpleName}] 处理")
        val job = serviceScope.launch {
            try {
                // The step gets serviceScope itself, so coroutines it launches there are not
                // children of this job and are not tracked in activeJobs.
                step.execute(serviceScope, config, handler)
                WLog.d(TAG, "步骤 ${key.name} 执行结束")
            } catch (e: Exception) {
                WLog.e(TAG, "执行步骤 ${key.name} 时发生异常: ${e.message}")
            } finally {
                activeJobs.remove(key)
            }
        }
        // Dispatchers.Main dispatches the body rather than running it inline, so on the main
        // thread this entry is stored before finally can remove it.
        activeJobs[key] = job
    }
}
