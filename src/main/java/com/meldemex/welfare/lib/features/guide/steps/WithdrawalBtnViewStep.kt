/*
 * Highlights the withdrawal button in the host UI with a DialogX GuideDialog and waits for the
 * user to tap it. The target view is found through the handler and must be attached, laid out and
 * have a positive width before anything is shown. A tap on the highlight forwards a click to the
 * real button, resumes the suspended execute and advances the guide to check-in.
 */
package com.meldemex.welfare.lib.features.guide.steps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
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

class WithdrawalBtnViewStep : GuideStep {
    val TAG = "WithdrawalBtnStep"

    override suspend fun execute(
        serviceScope: CoroutineScope,
        config: WelfareConfig,
        handler: GuideUIHandler
    ) {

        val targetView = handler.findGuideViewTimeOut(R.id.w_btn_withdrawal_guide)

        // If any of these checks fails, the step returns without choosing a next step, so the
        // guide does not advance from here.
        if (targetView == null || !targetView.isAttachedToWindow || !targetView.isLaidOut || targetView.width <= 0) {
            WLog.w(
                TAG, "引导步骤无法执行：未找到或未准备好目标视图 (R.id.w_btn_withdrawal_guide)"
            )
            return // 如果视图不存在，则结束协程
        }

        suspendCancellableCoroutine { continuation ->

            val context = getUIContext(handler)
            // 显示引导对话框
            val dialog: Bitmap? = if (context != null) {
                // The tip image is scaled to a 200dp square; without a context, the dialog is
                // built with a null image.
                Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.resources,R.mipmap.w_img_tip_wechat_withdrawal), WSizeUtils.dp2px(200F), WSizeUtils.dp2px(200F), true)
            } else {
                null
            }

            // Gravity 49 equals Gravity.TOP (48) combined with CENTER_HORIZONTAL (1); the
            // base-view bottom margin is the target's height plus 30dp.
            GuideDialog(
                targetView,
                GuideDialog.STAGE_LIGHT_TYPE.CIRCLE_INSIDE,  // 使用圆形高亮
                dialog, // 使用上面准备好的引导图
                49  // Gravity.TOP | Gravity.CENTER_HORIZONTAL
            ).setBaseViewMarginBottom(targetView.height + (WSizeUtils.dp2px(30F)))  // 设置引导目标下方有一定间距
                .setOnBackgroundMaskClickListener { _, _, ->
                    // 用户点击遮罩时的处理
                    true
                }.setOnBackPressedListener {
                    // 用户点击返回按钮时的处理
                    false // 返回false表示阻止默认的返回行为
                }.setOnStageLightPathClickListener { _, _ ->
                    // 当用户点击高亮区域时的处理
                    // 执行目标View的点击事件
                    targetView.callOnClick()
                    // Only this highlight-click handler resumes the continuation, so taps on the
                    // mask and back presses leave the step suspended.
                    continuation.resume(Unit)
                    WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.CHECK_IN)
                    false // 点击后自动关闭对话框
                }.show()

        }
    }

}
