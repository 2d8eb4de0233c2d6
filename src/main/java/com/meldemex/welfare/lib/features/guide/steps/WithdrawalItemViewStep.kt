/*
 * Runs the guide step for the cash item in the same way as the entry-button step. It waits for
 * w_view_cash_item_guide, highlights it with a GuideDialog and a tip image, and suspends until the
 * highlighted area is tapped. The tap clicks the item, resumes execute and hands on to
 * WITHDRAWAL_BTN_VIEW.
 */
package com.meldemex.welfare.lib.features.guide.steps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.kongzue.dialogx.dialogs.GuideDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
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

class WithdrawalItemViewStep : GuideStep {
    val TAG = "WithdrawalItemStep"

    override suspend fun execute(
        serviceScope: CoroutineScope,
        config: WelfareConfig,
        handler: GuideUIHandler
    ) {
        // A null result is handled by the readiness check below, in the same way as a view that is
        // not attached or not laid out.
        val cashItem = handler.findGuideViewTimeOut(R.id.w_view_cash_item_guide)
        WLog.d("cashItem",cashItem.toString())
        // 检查视图是否存在并已完成布局
        if (cashItem == null || !cashItem.isAttachedToWindow || !cashItem.isLaidOut || cashItem.width <= 0) {
            WLog.w(TAG, "引导步骤无法执行：未找到或未准备好目标视图 (R.id.w_view_cash_item_guide)")
            // Returning here skips the dialog, and setAndResumeGuideStep is never reached, because
            // it is called only from the highlight click.
            return
        }
        val context = handler.getUIContext()
        // A null context leaves the dialog without an image. Otherwise the tip resource is decoded
        // and scaled to a dp2px(200f) square.
        val bitmap = context?.let {
            Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(it.resources, R.mipmap.w_img_tip_item_withdrawal),
                WSizeUtils.dp2px(200f),
                WSizeUtils.dp2px(200f),
                true
            )
        }

        // This step uses CIRCLE_INSIDE, where the entry step uses CIRCLE_OUTSIDE. As there, only
        // the stage-light click resumes the continuation, while mask taps are swallowed and back
        // presses return false.
        suspendCancellableCoroutine { continuation ->
            val guideDialog = GuideDialog(
                cashItem,
                GuideDialog.STAGE_LIGHT_TYPE.CIRCLE_INSIDE,
                bitmap
            )
                .setOnBackgroundMaskClickListener { _, _ ->
                    // 返回 true 表示已处理点击事件，防止其被传递到下方
                    true
                }.setOnBackPressedListener { _ ->
                    false
                }
                .setOnStageLightPathClickListener(object : OnDialogButtonClickListener<GuideDialog> {
                    override fun onClick(baseDialog: GuideDialog?, v: View?): Boolean {
                        // 点击了引导镂空区域，模拟点击事件
                        cashItem.callOnClick()
                        continuation.resume(Unit)
                        // This runs in the same click handler right after resume, so the tap that
                        // ends this step is also the one that requests WITHDRAWAL_BTN_VIEW.
                        WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.WITHDRAWAL_BTN_VIEW)
                        // 返回 false，让事件按正常流程继续（即执行真实的点击动作）
                        return false
                    }
                })
            guideDialog.show()
        }

    }
}
