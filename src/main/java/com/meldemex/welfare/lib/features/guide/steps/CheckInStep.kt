/*
 * Shows a check-in reminder dialog as a guide step and branches on the user's answer. If the
 * repository is missing it returns with no step change, and if the user has already checked in it
 * ends the guide. Otherwise it suspends until the dialog is dismissed. A confirm moves to
 * GuideStepKey.CHECK_IN_BTN_VIEW, opening WelfareMainActivity when that step does not resume. Any
 * other dismissal ends the guide.
 */
package com.meldemex.welfare.lib.features.guide.steps

import androidx.fragment.app.FragmentActivity
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.dialog.WelfareCheckInRemindDialog
import com.meldemex.welfare.lib.features.guide.GuideStep
import com.meldemex.welfare.lib.features.guide.GuideStepKey
import com.meldemex.welfare.lib.features.guide.GuideUIHandler
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager
import com.meldemex.welfare.lib.features.guide.getUIContext
import com.meldemex.welfare.lib.features.main.WelfareMainActivity
import com.meldemex.welfare.lib.utils.UserCheckInHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CheckInStep : GuideStep {
    override suspend fun execute(
        serviceScope: CoroutineScope,
        config: WelfareConfig,
        handler: GuideUIHandler
    ) {
        if (config.welfareRepository == null) return
        if (UserCheckInHelper.isCheckIn()) {
            // 已签到则直接结束引导
            WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.END)
            return
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val activity = handler.getUIContext() as? FragmentActivity
            if (activity != null) {
                // Written only by the confirm listener and read on dismiss, so a confirm counts
                // only if it fires before the dismiss callback.
                var isConfirmed = false

                val dialog = WelfareCheckInRemindDialog.newInstance()
                    .setOnDismissListener {
                        if (isConfirmed) {
                            // The dismiss callback resumes the step without waiting for this
                            // launched work.
                            serviceScope.launch {
                                // 然后等待回调继续引导步骤，如果回调没有，就进入福利中心
                                val resumed = WelfareGuideManager.setAndResumeGuideStep(
                                    GuideStepKey.CHECK_IN_BTN_VIEW
                                )
                                // A false result means the check-in button step was not resumed.
                                if (!resumed) {
                                    WelfareMainActivity.start(activity)
                                }
                            }
                        } else {
                            WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.END)
                        }
                        continuation.resume(Unit) // ★ 无论哪种结果，都继续流程
                    }
                    .setOnConfirmListener { isConfirmed = true } // 只设置确认状态

                dialog.show(activity.supportFragmentManager, "CheckInRemind")

            } else {
                // Without a FragmentActivity no dialog can be shown, so the guide ends at once.
                WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.END)
                continuation.resume(Unit) // ★ 不在Activity中，也直接继续
            }
        }
    }
}
