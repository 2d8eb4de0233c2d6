/*
 * Base activity that makes the window edge-to-edge with transparent system bars and dark bar
 * icons, then pads the subclass's root view by the system-bar insets. onCreate fixes the order:
 * the subclass supplies its root through getContentView, the window is set up, the insets listener
 * is attached, and only then is initView called. It keeps one loading dialog that show calls reuse
 * and that hide or destroy drops. Every resources lookup goes through WAdaptScreenUtils.adaptWidth
 * with 375.
 */
package com.meldemex.welfare.lib.features.base

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.meldemex.welfare.lib.utils.WAdaptScreenUtils
import com.meldemex.welfare.lib.utils.WelfareToast
import com.meldemex.welfare.lib.widget.LoadingDialogCreator

/**
 * Activity 基类
 */
abstract class WBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getContentView is called a second time for the insets listener, so a subclass must
        // return the same View instance on each call, or the padding goes to a view that is not on
        // screen.
        setContentView(getContentView())
        initImmersive()
        ViewCompat.setOnApplyWindowInsetsListener(getContentView()) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            applySystemBarsPadding(v, systemBars)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before the window is torn down.
        hideLoadingDialog()
    }

    /**
     * 沉浸式状态栏
     */
    private fun initImmersive() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }

    /**
     * 应用状态栏和导航栏 inset
     */
    protected open fun applySystemBarsPadding(view: View, systemBars: Insets) {
        view.updatePadding(
            left = systemBars.left,
            top = systemBars.top,
            right = systemBars.right,
            bottom = systemBars.bottom
        )
    }

    abstract fun getContentView(): View

    abstract fun initView()

    /**
     * 显示 Toast
     */
    fun showToast(msg: String) {
        WelfareToast.toast(msg)
    }

    /**
     * 显示加载 Dialog
     * @param msg 加载提示文字
     * @param cancelable 是否可点击外部关闭
     */
    fun showLoadingDialog(msg: String = "加载中...", cancelable: Boolean = false) {
        // A dialog that is still held but hidden is reused, so msg and cancelable from a later
        // call are ignored until hideLoadingDialog clears the reference.
        if(loadingDialog?.isShowing == true) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogCreator.create(this, msg, cancelable)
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
        // Clearing the reference makes the next showLoadingDialog build a new dialog from its own
        // arguments.
        loadingDialog = null
    }

    override fun getResources(): Resources {
       return WAdaptScreenUtils.adaptWidth(super.getResources(),375)
    }

    private var loadingDialog: Dialog? = null
}
