/*
 * Shows a withdrawal result dialog with a status message chosen by a flag, and loads a native ad
 * into its container. create() packs the result data and flag into the arguments bundle, and lazy
 * properties read them back on first use. onCreateView inflates the binding once and reuses it
 * afterwards. onViewCreated dismisses the dialog if the global config is absent. Otherwise it
 * wires both buttons to dismiss, sets the tip text and posts an ad request to the repository.
 */
package com.meldemex.welfare.lib.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.WelfareWithdrawalResultData
import com.meldemex.welfare.lib.databinding.WDialogWithdrawalResultBinding
import com.meldemex.welfare.lib.dialog.base.WBaseDialogFragment
import com.meldemex.welfare.lib.utils.WLog
import kotlinx.coroutines.launch

class WelfareWithdrawalDialog : WBaseDialogFragment() {

    /**
     * On API 33 and above this uses the typed getParcelable overload, and on older versions the
     * generic one. It yields null when the arguments or the entry are missing.
     */
    private val resultData by lazy {
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(TAG_DATA, WelfareWithdrawalResultData::class.java)
        } else {
            val d = arguments?.getParcelable<WelfareWithdrawalResultData>(TAG_DATA)
            d as? WelfareWithdrawalResultData
        }
        data
    }

    private val isConfirmSuccess by lazy {
        // Falls back to false when arguments are absent, so the under-review message is shown.
        arguments?.getBoolean(TAG_ISCONFIRM, false) ?: false
    }

    /**
     * Read once when the fragment is constructed. A null value makes onViewCreated close the
     * dialog at once.
     */
    private val config: WelfareConfig? = WelfareManager.welfareConfig

    override fun getContentView(): View? {
        return viewBinding?.dialogBgView
    }

    override fun getMaskView(): View? {
        return viewBinding?.root
    }

    var viewBinding: WDialogWithdrawalResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the existing root so repeated onCreateView calls do not inflate a second layout.
        if (viewBinding?.root != null) {
            return viewBinding!!.root
        }
        viewBinding = WDialogWithdrawalResultBinding.inflate(
            inflater
        )
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WLog.d("[提现结果弹窗] onViewCreated: 弹窗初始化")

        // Returns before any listener, text or ad request is set up.
        if (config == null) {
            WLog.e("[提现结果弹窗] onViewCreated: Config为空，关闭")
            dismissAllowingStateLoss()
            return
        }


        viewBinding?.apply {
            //关闭
            btnClose.delayEnable()
            btnClose.setOnClickListener {
                WLog.d("[提现结果弹窗] 点击关闭按钮")
                dismissAllowingStateLoss()
            }

            //确认
            btnDialogConfirm.delayEnable()
            btnDialogConfirm.setOnClickListener {
                WLog.d("[提现结果弹窗] 点击确认按钮")
                dismissAllowingStateLoss()
            }

            tvDialogTip.text = if (isConfirmSuccess) {
                "恭喜您，现金已到账！"
            } else {
                "审核中，请耐心等待..."
            }


            // Posting waits until the container has been attached and laid out before the ad is
            // requested.
            adContainerLayout.post {
                internalRequestNativeAd(adContainerLayout)
            }

        }

    }

    /**
     * 内部广告
     */
    private fun internalRequestNativeAd(viewGroup: ViewGroup) {
        WLog.d("[提现结果弹窗] internalRequestNativeAd: 请求原生广告")

        // With no repository, no ad is requested and the container keeps its inflated state.
        val repository = WelfareManager.welfareRepository ?: return

        // Scoping to the view lifecycle cancels the request when the dialog's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repository.requestNativeAd(
                viewLifecycleOwner,
                WelfareAdSource.WithdrawalApplyDialog,
                viewGroup
            )
        }


    }

    companion object {
        private const val TAG_DATA: String = "tag_data"
        private const val TAG_ISCONFIRM: String = "is_confirm"

        /**
         * These keys must match the ones the lazy readers use. If isConfirmSuccess is omitted, the
         * dialog shows the under-review text.
         */
        fun create(resultData: WelfareWithdrawalResultData, isConfirmSuccess: Boolean = false): WelfareWithdrawalDialog {
            return WelfareWithdrawalDialog().apply {
                arguments = bundleOf(
                    TAG_DATA to resultData,
                    TAG_ISCONFIRM to isConfirmSuccess,
                )
            }
        }
    }

}
