/*
 * Walks the user through tapping the check-in button during the guide by spotlighting that button
 * with a DialogX GuideDialog and a scaled tip image. execute suspends until the user either
 * presses back or taps the highlighted area, and in both cases resumes and moves the guide to
 * GuideStepKey.END.
 */
package com.meldemex.welfare.lib.features.guide.steps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import com.kongzue.dialogx.dialogs.GuideDialog
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.features.guide.GuideStep
import com.meldemex.welfare.lib.features.guide.GuideStepKey
import com.meldemex.welfare.lib.features.guide.GuideUIHandler
import com.meldemex.welfare.lib.features.guide.WelfareGuideManager
import com.meldemex.welfare.lib.features.guide.findGuideViewTimeOut
import com.meldemex.welfare.lib.features.guide.getUIContext
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WSizeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 引导教学：引导点击打卡按钮
 */
class CheckInBtnViewStep : GuideStep {
    val TAG = "CheckInBtnStep"
    override suspend fun execute(
        serviceScope: CoroutineScope,
        config: WelfareConfig,
        handler: GuideUIHandler
    ) {
        val checkInButton = handler.findGuideViewTimeOut(R.id.w_btn_check_in_guide)

        // The spotlight is built from the view's on-screen size, so a detached, unmeasured or
        // zero-width button cannot be highlighted; this path returns without changing the guide
        // step.
        if (checkInButton == null || !checkInButton.isAttachedToWindow || !checkInButton.isLaidOut || checkInButton.width <= 0) {
            WLog.w(TAG, "引导步骤无法执行：未找到或未准备好目标视图 (R.id.w_btn_check_in_guide)")
            return
        }

        // The coroutine resumes only from the back-press or spotlight-click listeners below; mask
        // taps never resume it.
        suspendCancellableCoroutine<Unit> { continuation ->
            val icon = handler.getUIContext()?.let {
                val originalBitmap = BitmapFactory.decodeResource(it.resources, R.mipmap.w_img_tip_check_in)
                val desiredWidthPx = WSizeUtils.dp2px(150f)
                val desiredHeightPx = WSizeUtils.dp2px(150f)
                Bitmap.createScaledBitmap(originalBitmap, desiredWidthPx, desiredHeightPx, true)
            }

            val guideTip = GuideDialog(checkInButton, GuideDialog.STAGE_LIGHT_TYPE.CIRCLE_OUTSIDE, icon, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

            // Pushes the tip above the button, e.g. a 96px button at density 2 gives 96 + 60 =
            // 156px.
            guideTip.setBaseViewMarginBottom((checkInButton.height + WSizeUtils.dp2px(30f)))
            // Returning true consumes mask taps so touching outside the spotlight does nothing.
            guideTip.setOnBackgroundMaskClickListener { v, event -> return@setOnBackgroundMaskClickListener true }
            guideTip.setOnBackPressedListener {
                continuation.resume(Unit)
                WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.END)
                return@setOnBackPressedListener true
            }
            // Forwards the tap to the real button so its own click handler still runs, then ends
            // the guide.
            guideTip.setOnStageLightPathClickListener { v, event ->
                checkInButton.callOnClick()
                continuation.resume(Unit)
                WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.END)
                false
            }
            guideTip.show()
        }
    }
}
