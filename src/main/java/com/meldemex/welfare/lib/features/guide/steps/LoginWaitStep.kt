/*
 * Checks the login state once per call. While the user is logged out it only logs and returns,
 * leaving the current step unchanged. Once the user is logged in, it hands the guide back to
 * LOGIN.
 */
package com.meldemex.welfare.lib.features.guide.steps

import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.features.guide.GuideStep
import com.meldemex.welfare.lib.features.guide.GuideStepKey
import com.meldemex.welfare.lib.features.guide.GuideUIHandler
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager
import com.meldemex.welfare.lib.utils.WLog
import kotlinx.coroutines.CoroutineScope

/**
 * 等待登录步骤
 */
class LoginWaitStep : GuideStep {
    private val TAG = "LoginWaitStep"

    override suspend fun execute(
        serviceScope: CoroutineScope,
        config: WelfareConfig,
        handler: GuideUIHandler
    ) {
        // 1. 检查 config 配置
        val repository = config.welfareRepository ?: return

        // 2. 检查登录状态
        if (!repository.isLogin()) {
            WLog.e(TAG, "用户没有登录继续等待")
            return
        }else {
            WLog.d(TAG, "用户已经登录，进入下一步")
            // Going back to LOGIN rather than REWARD_AD lets LoginStep see the login and forward
            // to REWARD_AD itself.
            WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.LOGIN)
        }
    }
}
