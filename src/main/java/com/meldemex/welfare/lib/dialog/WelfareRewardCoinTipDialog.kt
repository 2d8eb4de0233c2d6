/*
 * Shows a short-lived coin reward popup through DialogX's CustomDialog. onBind formats the amount
 * and renders it as a large "+amount" followed by a smaller coin label. The dialog then dismisses
 * itself after two seconds. The mask is semi-transparent black.
 */
package com.meldemex.welfare.lib.dialog

import android.graphics.Color
import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.databinding.WDialogRewardGoldTipBinding
import com.meldemex.welfare.lib.utils.WNumberUtils
import com.meldemex.welfare.lib.utils.WSpanUtils

object WelfareRewardCoinTipDialog {

    /**
     * 显示金币奖励提示
     *
     * @param amount 金币数量 (Double)
     */
    fun show(amount: Double) {
        // Each call inflates a new layout. The view exists only inside onBind, so all binding work
        // happens there.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.w_dialog_reward_gold_tip) {
            override fun onBind(
                dialog: CustomDialog?,
                v: View
            ) {
                // The delayed dismiss is posted on the root view, so it runs on the main thread.
                // The dialog argument is nullable, which is why the call is made safely.
                val binding = WDialogRewardGoldTipBinding.bind(v)
                // 1. 数据格式化
                val valText = WNumberUtils.formatDigits(amount, false, 0, 2, false)

                // 2. 富文本拼接：+数量 金币
                WSpanUtils.with(binding.tvCoins)
                    .append("+$valText")
                    .setFontSize(50, true)
                    .append("金币")
                    .setFontSize(26, true)
                    .create()

                // 3. 2秒后自动消失
                binding.root.postDelayed({ dialog?.dismiss() }, 2000)
            }
        })
            // 设置背景遮罩
            .setMaskColor(Color.parseColor("#80000000"))

            // 点击遮罩回调
            .setOnBackgroundMaskClickListener { _, _ -> false }
    }
}
