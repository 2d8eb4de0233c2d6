/*
 * Hosts a WebView that loads a URL passed in through the intent and exposes a JsBridge to page
 * JavaScript under the name "android". Callers build the intent with newIntent or start, which
 * pack the optional extras map into a Bundle; shareExtras unpacks it lazily on the receiving side.
 * The view binding is created in getContentView, and initView depends on it already being set,
 * since every step there is skipped through ?. when it is null. Back presses walk the WebView
 * history first, and onDestroy stops and destroys the WebView before clearing the binding.
 */
package com.meldemex.welfare.lib.features.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.features.base.WBaseActivity
import com.meldemex.welfare.lib.inter.WelfareActionHandler
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WSizeUtils
import java.io.Serializable

/**
 * 通用 WebView 页面。
 */
class WelfareWebActivity : WBaseActivity() {

    /** 从 WelfareManager 获取注册的 Handler */
    private val actionHandler: WelfareActionHandler? get() = WelfareManager.actionHandler

    /** 外部透传字段 */
    private val shareExtras: Map<String, Any>? by lazy {
        // Yields null when no extras Bundle was sent, so JsBridge then receives emptyMap(); a
        // LinkedHashMap keeps the keys in the Bundle's iteration order.
        intent.getBundleExtra(EXTRA_SHARE_EXTRAS)?.let { bundle ->
            val map = LinkedHashMap<String, Any>()
            bundle.keySet().forEach { key ->
                val parcelable = bundle.getParcelable<Parcelable>(key)
                val serializable = bundle.getSerializable(key)
                val v = parcelable ?: serializable
                if (v != null) map.put(key, v)
            }
            map
        }
    }

    /** 页面 URL，由 Intent 传入 */
    private val url: String by lazy {
        // Calling finish() does not stop evaluation, so a missing extra still produces "" as the
        // url value while the activity is closing.
        intent.getStringExtra(EXTRA_URL) ?: run {
            WLog.e("[WebView页] url为空，关闭页面")
            finish()
            ""
        }
    }

    /**
     * Public to read and private to set; it is cleared in onDestroy, so it is null both before
     * getContentView and after destruction.
     */
    var viewBinding: com.meldemex.welfare.lib.databinding.WActivityWebBinding? = null
        private set

    // === 沉浸式：创建或复用页面根视图 ===
    override fun getContentView(): View {
        // Reuses the existing binding, so calling this more than once never inflates a second view
        // tree.
        return viewBinding?.root
            ?: com.meldemex.welfare.lib.databinding.WActivityWebBinding.inflate(layoutInflater).also {
                viewBinding = it
            }.root
    }

    // === 沉浸式：自定义系统栏 padding 逻辑 ===
    override fun applySystemBarsPadding(view: View, systemBars: Insets) {
        // A top padding of 0 lets web content draw under the status bar, while the left, right and
        // bottom insets keep it clear of the other system bars.
        view.updatePadding(
            left = systemBars.left,
            top = 0,
            right = systemBars.right,
            bottom = systemBars.bottom
        )

        viewBinding?.backBtn?.let {
            // This cast requires the back button's parent layout to supply MarginLayoutParams; any
            // other type would throw ClassCastException.
            val lp = it.layoutParams as android.view.ViewGroup.MarginLayoutParams
            // The button sits 10dp below the status bar. For example, a 24px inset on a 3x-density
            // screen gives 24 + 30 = 54px.
            lp.topMargin = systemBars.top + WSizeUtils.dp2px(10f)
            it.layoutParams = lp
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        WLog.d("[WebView页] initView: 初始化页面 url=$url")
        initWebView()
        initClick()

        // The load is posted to run after the current setup finishes, and the binding is checked
        // again inside the runnable because it may have been cleared by then.
        viewBinding?.webView?.post {
            viewBinding?.webView?.loadUrl(url)
        }
    }

    private fun initClick() {
        viewBinding?.backBtn?.setOnClickListener {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        viewBinding?.webView?.apply {
            // 开启硬件渲染

            this.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null)
            // Reading url here triggers its lazy evaluation, so the bridge and loadUrl receive the
            // same value.
            addJavascriptInterface(JsBridge(this@WelfareWebActivity,this@WelfareWebActivity.url,shareExtras ?: emptyMap()), "android")
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)

                builtInZoomControls = false
                displayZoomControls = false

                // Together with loadWithOverviewMode, this lays the page out at its viewport width
                // and then zooms it out to fit the screen.
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = false
                allowContentAccess = true
            }

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // 在控制台打印消息
                    WLog.d("[WebView页] onPageStarted: $url")
                    // This runs on every navigation, and onPageFinished hides the dialog again;
                    // because it is cancelable, the user can dismiss it during a slow load.
                    showLoadingDialog(cancelable = true)
                }
                // 页面加载完成时回调
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    WLog.d("[WebView页] onPageFinished: $url")
                    hideLoadingDialog()

                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Load errors are only logged, so the loading dialog is still hidden through
                    // onPageFinished.
                    super.onReceivedError(view, request, error)
                    WLog.e("[WebView页] 加载错误: ${error?.description}")
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // cancel() stops the load on any certificate error; an exception thrown by it
                    // is logged rather than propagated.
                    if (handler != null) {
                        try {
                            // 证书校验失败时中止加载
                            handler.cancel()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            WLog.e("[WebView页] onReceivedSslError: ${e.message}")
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    WLog.d("[WebView页] shouldOverrideUrlLoading: ${request?.url?.toString()}")
                    // The base implementation returns false, so the WebView itself loads every
                    // link the page navigates to.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    if (consoleMessage != null) {
                        val msg = consoleMessage.message()
                        val line = consoleMessage.lineNumber()
                        val sourceId = consoleMessage.sourceId()
                        val level = consoleMessage.messageLevel()
                        WLog.d("[WebView-JS] 6. Console($level): $msg -- (at $sourceId:$line)")
                    }
                    // The base result lets the WebView's default console handling still run after
                    // the message has been logged.
                    return super.onConsoleMessage(consoleMessage)
                }
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }
            }

        }

    }

    override fun onBackPressed() {
        // Back presses step through the page history first, and the activity closes only once no
        // earlier entry remains.
        if (viewBinding?.webView?.canGoBack() == true) {
            viewBinding?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WLog.d("[WebView页] onDestroy: 页面销毁")
        // Loading is stopped before destroy(), and both run only when the binding still exists.
        viewBinding?.webView?.apply {
            stopLoading()
            destroy()
        }
        viewBinding = null // 置空 Binding
    }

    companion object {

        /** 跳转目标 URL 的 Intent extra key */
        private const val EXTRA_URL = "extra_url"
        /** 透传的扩展数据 Bundle 的 Intent extra key */
        private const val EXTRA_SHARE_EXTRAS = "extra_share_extras"

        /**
         * 构建跳转 WelfareWebActivity 的 Intent。
         *
         * @param context 上下文
         * @param url 要加载的 URL
         * @param shareExtras 可选的扩展参数（透传给 WebView 侧 JavaScript）
         * @return 可直接 startActivity 使用的 Intent
         */
        fun newIntent(
            context: Context,
            url: String,
            shareExtras: Map<String, Any>? = null
        ): Intent = Intent(context, WelfareWebActivity::class.java).apply {
            putExtra(EXTRA_URL, url)

            // Values that are neither Parcelable nor Serializable are skipped without any error,
            // and a value implementing both is stored as a Parcelable. An empty map still attaches
            // an empty Bundle.
            if (shareExtras != null) {
                val extraBundle = Bundle()
                shareExtras.forEach { (key, value) ->
                    when (value) {
                        is Parcelable -> extraBundle.putParcelable(key, value)
                        is Serializable -> extraBundle.putSerializable(key, value)
                    }
                }
                putExtra(EXTRA_SHARE_EXTRAS, extraBundle)
            }
        }

        /**
         * 快捷启动 WelfareWebActivity。
         *
         * @param context 上下文
         * @param url 要加载的 URL
         * @param shareExtras 可选的扩展参数
         */
        fun start(
            context: Context,
            url: String,
            shareExtras: Map<String, Any>? = null
        ) {
            // This only builds the intent with newIntent and starts it from the supplied context,
            // adding no extra intent flags.
            context.startActivity(newIntent(context, url, shareExtras))
        }
    }
}
