/*
 * Runs one step of the welfare guide for the withdrawal entry button. It asks the handler for the
 * button, shows a DialogX GuideDialog with a tip image over it, and suspends until the user taps
 * the highlighted area. That tap clicks the real button, resumes execute and tells
 * WelfareGuideManager to continue with WITHDRAWAL_ITEM_VIEW.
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

/**
 * 具体引导步骤的实现类
 */
class WithdrawalEntryBtnViewStep : GuideStep {

    private val TAG = "WithdrawalEntryStep"

    override suspend fun execute(
        serviceScope: CoroutineScope,
        config: WelfareConfig,
        handler: GuideUIHandler
    ) {
        WLog.d(TAG, "进入提现引导步骤 1 ")
        val finalWithwaralBtn =
            handler.findGuideViewTimeOut(R.id.w_btn_withdrawal_entry_guide)
        // A null, detached, not yet laid out or zero-width view gives the highlight no on-screen
        // bounds to anchor to. In that case the step returns at once, with no dialog and no call
        // to setAndResumeGuideStep.
        if (finalWithwaralBtn == null || !finalWithwaralBtn.isAttachedToWindow || !finalWithwaralBtn.isLaidOut || finalWithwaralBtn.width <= 0) {
            WLog.w(TAG, "引导步骤无法执行：未找到或未准备好目标视图 (R.id.w_btn_withdrawal_entry_guide)")
            return
        }

        // 提现按钮引导弹窗
        val context = handler.getUIContext()
        // With no UI context the bitmap stays null and the dialog is built without a tip image.
        // Otherwise the decoded resource is scaled with filtering to a square of dp2px(200f)
        // pixels on each side.
        val widwal_entry_bitmap = context?.let {
            Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(it.resources, R.mipmap.w_img_tip_entry_withdrawal),
                WSizeUtils.dp2px(200f),
                WSizeUtils.dp2px(200f),
                true
            )
        }
        // Only the stage-light click below resumes this continuation. Mask taps are consumed and
        // the back-press listener returns false, so neither of them ends the step.
        suspendCancellableCoroutine { continuation ->
            val guideDialog = GuideDialog(
                finalWithwaralBtn,
                GuideDialog.STAGE_LIGHT_TYPE.CIRCLE_OUTSIDE,
                widwal_entry_bitmap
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
                        finalWithwaralBtn.callOnClick()
                        // The forwarded click has already run by this point, and resuming lets
                        // execute return to its caller.
                        continuation.resume(Unit)
                        WelfareGuideManager.setAndResumeGuideStep(GuideStepKey.WITHDRAWAL_ITEM_VIEW)
                        // 返回 false，让事件按正常流程继续（即执行真实的点击动作）
                        return false
                    }
                })
            guideDialog.show()
        }
    }

}
