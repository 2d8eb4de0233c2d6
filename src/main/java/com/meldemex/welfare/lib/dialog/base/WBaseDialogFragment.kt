/*
 * Base dialog fragment that shows its window full screen on a transparent background and inflates
 * layouts through a context adapted to a 375 design width. Subclasses supply a mask view and a
 * content view, and onViewCreated wires the mask to close the dialog. Confirm and dismiss
 * callbacks are stored through chainable setters. A loading dialog is created lazily, shared by
 * the show and dismiss helpers, and released when the view is destroyed.
 */
package com.meldemex.welfare.lib.dialog.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.meldemex.welfare.lib.utils.WAdaptScreenUtils
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WelfareToast
import com.meldemex.welfare.lib.widget.LoadingDialogCreator

/**
 * [弹窗基类]
 * 1. 统一弹窗的生命周期、动画、加载状态管理
 * 2. 提供默认的 AdPi 适配方案，支持子类强行覆盖自定义逻辑
 */
abstract class WBaseDialogFragment : DialogFragment {

    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    init {
        // Dialogs start non-cancelable, so tapping the mask does nothing until a subclass sets
        // isCancelable to true.
        isCancelable = false
    }

    /**
     * 选中回调
     */
    private var onConfirmListener: ((Any?) -> Unit)? = null

    private var onDismissAction: (() -> Unit)? = null

    // 弹跳出现动画：淡入并放大后回弹到原尺寸
    protected fun applyBouncingAnim(view: View, delay: Long = 0) {
        // The view starts transparent at 80% size. It then fades in over 200 ms while growing to
        // 120% over 300 ms, and finally settles back to 100%, which gives the bounce.
        view.alpha = 0f
        view.scaleX = 0.8f
        view.scaleY = 0.8f
        view.visibility = View.VISIBLE

        view.animate()
            .alpha(1f)
            .setDuration(200)
            .setStartDelay(delay)
            .start()

        view.animate()
            .scaleX(1.2f).scaleY(1.2f)
            .setDuration(300)
            .setStartDelay(delay)
            .withEndAction {
                // The start delay is reset to 0 because the view's animator keeps the delay from
                // the previous chain.
                view.animate().scaleX(1f).scaleY(1f).setDuration(200).setStartDelay(0).setListener(null).start()
            }.start()
    }

    protected fun applyBouncingAnimStaggered(vararg view: View) {
        // Each view starts 100 ms after the one before it, so the third view (index 2) waits 200
        // ms.
        view.forEachIndexed { index, we ->
            applyBouncingAnim(we, index * 100L)
        }
    }

    /**
     * 基础的蒙层点击关闭功能
     * 如果有角标的，自行判空布局对象实现，没有不传即可
     */
    protected fun setupDismissClicks(mask: View?, content: View?) {
        // The mask ignores taps for the first 300 ms after setup.
        mask?.delayEnable(300)
        mask?.setOnClickListener {
            if (isCancelable) {
                dismissAllowingStateLoss()
            }
        }
        content?.setOnClickListener {
            // 消费点击事件，防止穿透到mask
        }
    }

    override fun onStart() {
        super.onStart()
        WLog.d("[${javaClass.simpleName}] onStart: 弹窗显示")
        dialog?.window?.apply {
            // The transparent background and a window the size of the display let the layout's own
            // mask cover the whole screen.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = context.resources.displayMetrics
            attributes = attributes.apply {
                width = displayMetrics.widthPixels
                height = displayMetrics.heightPixels
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs once the view exists, so the two getters can look up child views; a null
        // result skips that part.
        setupDismissClicks(getMaskView(), getContentView())
    }

    abstract fun getMaskView(): View?
    abstract fun getContentView(): View?

    // ==========================================
    // 核心隔离：默认使用基类的 AdPi 方案，子类想自定义直接重写
    // ==========================================
    override fun onGetLayoutInflater(savedInstanceState: android.os.Bundle?): LayoutInflater {
        val activity = requireActivity()
        val newConfig = activity.resources.configuration
        // The density change below is applied to a separate configuration context, so it affects
        // only this dialog's inflation and not the activity's resources.
        var defaultContext = activity.createConfigurationContext(newConfig)

        // 这里可以定义一个全局的基础AdPi尺寸，比如 375
        WAdaptScreenUtils.adaptWidth(defaultContext.resources, 375)
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(defaultContext)
    }

    // --- 生命周期管理 ---
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        WLog.d("[${javaClass.simpleName}] onCreate: 弹窗创建")
    }

    override fun onDismiss(dialog: DialogInterface) {
        WLog.d("[${javaClass.simpleName}] onDismiss: 弹窗消失")
        // The subclass callback runs after the fragment's own dismiss handling.
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoadingDialog()
    }

    // --- 状态与 UI 辅助 ---
    private var loadingDialog: Dialog? = null
    protected fun dismissLoadingDialog() {
        // The reference is cleared even when the dialog is hidden, so the next show builds a fresh
        // one with its own message.
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
        loadingDialog = null
    }

    protected fun showLoadingDialog(msg: String = "加载中...") {
        if (loadingDialog?.isShowing == true) return
        // An existing instance is reused, so msg only takes effect when the dialog is first
        // created after a reset.
        if (loadingDialog == null) loadingDialog = LoadingDialogCreator.create(requireContext(), msg)
        loadingDialog?.show()
    }

    protected fun showToast(msg: String) {
        // Calls made after the fragment has detached are ignored.
        if (!isAdded || context == null) return
        WelfareToast.toast(msg)
    }

    /**
     * 防止快速双击
     */
    protected fun View.delayEnable(delay: Long = 1500) {
        this.isEnabled = false
        // A posted runnable turns the view back on after the delay, which is 1500 ms by default.
        this.postDelayed({ this.isEnabled = true }, delay)
    }
    /**
     * Subclasses read this to report a result; the base class never invokes it.
     */
    protected fun getOnConfirmListener(): ((Any?) -> Unit)? = onConfirmListener

    /**
     * Replaces any earlier listener and returns this so calls can be chained.
     */
    fun setOnConfirmListener(listener: (Any?) -> Unit): WBaseDialogFragment {
        this.onConfirmListener = listener
        return this
    }

    fun setOnDismissListener(listener: () -> Unit): WBaseDialogFragment {
        this.onDismissAction = listener
        return this
    }

}
