/*
 * Shows a withdrawal confirmation dialog that takes no arguments and inflates its own binding in
 * onCreateView. In onViewCreated it wires the confirm and close buttons and asks the repository
 * for a native ad in the bottom container. Both buttons only dismiss the dialog, and nothing is
 * passed back to the caller. The binding is kept until onDestroyView clears it.
 */
package com.meldemex.welfare.lib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.databinding.WDialogWithdrawalConfirmBinding
import com.meldemex.welfare.lib.dialog.base.WBaseDialogFragment
import com.meldemex.welfare.lib.utils.WLog
import kotlinx.coroutines.launch

/**
 * [WelfareWithdrawalConfirmDialog] 确认提现弹窗
 *
 * 带确认和关闭按钮，并在底部展示原生广告
 */
class WelfareWithdrawalConfirmDialog : WBaseDialogFragment() {

    companion object {

        fun create(): WelfareWithdrawalConfirmDialog {
            return WelfareWithdrawalConfirmDialog()
        }
    }

    private var viewBinding: WDialogWithdrawalConfirmBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding's root; otherwise it inflates with attachToRoot false and
        // stores the binding for the later lifecycle methods.
        return viewBinding?.root ?: let {
            WDialogWithdrawalConfirmBinding.inflate(inflater, container, false).let {
                viewBinding = it
                it.root
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Does nothing if the binding is null, so no listeners are set and no ad is requested.
        viewBinding?.let { viewBinding ->
            viewBinding.btnDialogConfirm.delayEnable()
            viewBinding.btnDialogConfirm.setOnClickListener {
                dismissAllowingStateLoss()
            }

            viewBinding.btnClose.delayEnable()
            viewBinding.btnClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // The ad is requested right away, without waiting for a posted callback.
            internalRequestNativeAd(viewBinding.adContainerLayout)
        }
    }

    private fun internalRequestNativeAd(viewGroup: ViewGroup) {
        WLog.d("[确认提现] internalRequestNativeAd 请求原生广告")
        val repository = WelfareManager.welfareRepository ?: return
        // Launched in the view lifecycle scope, so it is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            repository.requestNativeAd(
                viewLifecycleOwner,
                WelfareAdSource.WithdrawalConfirmDialog,
                viewGroup
            )
        }
    }

    override fun getContentView(): View? {
        return viewBinding?.dialogBgView
    }

    override fun getMaskView(): View? {
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the next onCreateView inflate a fresh layout.
        viewBinding = null
    }
}
