/*
 * Runs the login stage of the guide as a suspending step that picks the next step and hands it to
 * WelfareGuideManager. A logged-in user goes straight to REWARD_AD. Otherwise the first call on an
 * instance shows GuideLoginDialog and suspends until the user answers and, if they agree, until
 * the host's ensureLogin finishes. Later calls on the same instance while still logged out skip
 * the dialog and go to LOGIN_WAIT, since isGuideLogin is set before the dialog and never cleared
 * here.
 */
package com.meldemex.welfare.lib.features.guide.steps

import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.dialog.GuideLoginDialog
import com.meldemex.welfare.lib.features.guide.GuideStep
import com.meldemex.welfare.lib.features.guide.GuideStepKey
import com.meldemex.welfare.lib.features.guide.GuideUIHandler
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager
import com.meldemex.welfare.lib.features.guide.getUIContext
import com.meldemex.welfare.lib.utils.WLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 引导登录步骤
 */
class LoginStep : GuideStep {
    val TAG = "LoginStep"

    // 内部状态：用于标记是否已经执行过一次登录弹窗
    private var isGuideLogin = false

    override suspend fun execute(
        serviceScope: CoroutineScope,
        config: WelfareConfig,
        handler: GuideUIHandler
    ) {
        // 1. 检查 config 配置
        val repo = config.welfareRepository ?: run {
            // Without a repository or action handler the whole guide is finished instead of moving
            // to another step.
            WelfareGuideManager.onGuideFinished()
            return
        }
        // 检查回调是否存在，没有回调无法触发业务登录
        val loginCallback = config.actionHandler ?: run {
            WelfareGuideManager.onGuideFinished()
            return
        }

        // 2. 检查登录状态
        val isLogin = repo.isLogin()
        // This is checked before the isGuideLogin flag, so a user who logged in after the dialog
        // is forwarded to REWARD_AD when this step runs again.
        if (isLogin) {
            WLog.d(TAG, "已经登录了，进入激励广告引导领取奖励引导")
            WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.REWARD_AD)
            return
        }

        // 3. 状态机判断
        // 如果已经引导过一次，但还没登录 -> 进入【等待】
        if (isGuideLogin) {
            // This is reached only on a repeat call to this same instance while the user is still
            // logged out.
            WLog.e(TAG, "已经引导过一次登录，但是用户没有登录，进入等待登录步骤")
            WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.LOGIN_WAIT)
            return
        }

        // 标记为已执行
        isGuideLogin = true

        // 4. 显示弹窗引导 (使用 suspendCancellableCoroutine 保证串行)
        suspendCancellableCoroutine<Unit> { continuation ->
            GuideLoginDialog.show { isConfirm ->
                if (isConfirm) {
                    // 用户点击去登录
                    serviceScope.launch {
                        // The continuation is resumed only after ensureLogin returns, so execute
                        // stays suspended for the whole host login flow.
                        WLog.d(TAG)
                        // 获取 UI 上下文，用于跳转登录页
                        val context = handler.getUIContext()
                        if (context == null) {
                            // 没有上下文无法跳转，直接进入等待，让用户手动去登录
                            WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.LOGIN_WAIT)
                        } else {
                            // 调用宿主的登录逻辑
                            val loginSuccess = loginCallback.ensureLogin(context)
                            if (loginSuccess) {
                                WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.REWARD_AD)
                            } else {
                                WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.LOGIN_WAIT)
                            }
                        }
                        continuation.resume(Unit)
                    }
                } else {
                    // Declining the dialog sends the guide to LOGIN_WAIT without trying the host
                    // login.
                    WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.LOGIN_WAIT)
                    continuation.resume(Unit)
                }
            }
        }
    }
}
