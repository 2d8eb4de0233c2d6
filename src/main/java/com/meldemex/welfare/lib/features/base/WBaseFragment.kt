/*
 * Base fragment that inflates layoutId through an inflater bound to a configuration context built
 * from the activity. That context's resources are passed through WAdaptScreenUtils.adaptWidth with
 * 375, the same value WBaseActivity uses. Toasts and one reusable loading dialog work as in the
 * activity, but the dialog follows the view lifecycle rather than the fragment's.
 */
package com.meldemex.welfare.lib.features.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.meldemex.welfare.lib.utils.WAdaptScreenUtils
import com.meldemex.welfare.lib.utils.WelfareToast
import com.meldemex.welfare.lib.widget.LoadingDialogCreator

/**
 * Fragment 基类
 */
abstract class WBaseFragment(private val layoutId: Int) : Fragment(layoutId) {

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val activityContext = requireActivity()
        val adaptedContext = activityContext.createConfigurationContext(activityContext.resources.configuration).apply {
            WAdaptScreenUtils.adaptWidth(resources, 375)
        }
        // Cloning keeps the default inflater's setup but inflates views against the adapted
        // context.
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(adaptedContext)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed when the view is destroyed, even if the fragment instance stays.
        hideLoadingDialog()
    }

    /**
     * 显示 Toast
     */
    fun showToast(msg: String) {
        // Returns quietly while detached instead of showing a toast.
        if (!isAdded || context == null) return
        WelfareToast.toast(msg)
    }

    /**
     * 显示加载 Dialog
     * @param msg 加载提示文字
     * @param cancelable 是否可点击外部关闭
     */
    fun showLoadingDialog(msg: String = "加载中...", cancelable: Boolean = false) {
        if(loadingDialog?.isShowing == true)return
        if (loadingDialog == null) {
            // requireContext throws if this is called while the fragment is detached.
            loadingDialog = LoadingDialogCreator.create(requireContext(), msg, cancelable)
        }
        loadingDialog?.show()
    }

    /**
     * 隐藏加载 Dialog
     */
    fun hideLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }

    private var loadingDialog: Dialog? = null
}
