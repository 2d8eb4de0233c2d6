/*
 * Shows a simple check-in reminder dialog whose layout comes from the resource passed to the base
 * class. The binding is attached to that view, the parts animate in with a stagger, and the
 * confirm button invokes the listener with null and then dismisses.
 */
package com.meldemex.welfare.lib.dialog

import android.os.Bundle
import android.view.View
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.databinding.WDialogCheckInRemindBinding
import com.meldemex.welfare.lib.dialog.base.WBaseDialogFragment

internal class WelfareCheckInRemindDialog : WBaseDialogFragment(R.layout.w_dialog_check_in_remind) {

    private var viewBinding: WDialogCheckInRemindBinding? = null

    companion object {
        /**
         * 创建签到提醒弹窗实例
         */
        fun newInstance() = WelfareCheckInRemindDialog()
    }

    override fun getContentView(): View? = viewBinding?.dialogBgView

    override fun getMaskView(): View? = viewBinding?.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the dialog from holding on to the destroyed view hierarchy.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is set before the super call, so getContentView and getMaskView are non-null
        // from that call onward.
        viewBinding = WDialogCheckInRemindBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true)
        viewBinding?.apply {
            applyBouncingAnimStaggered(dialogBgView, ivCoin, tvCheckInTitle, tvCheckInReward, btnCheckInConfirm)
            btnCheckInConfirm.setOnClickListener {
                getOnConfirmListener()?.invoke(null)
                dismissAllowingStateLoss()
            }
        }
    }
}
