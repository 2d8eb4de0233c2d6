/*
 * Wraps the TBS WebView so a screen can drop it in and call loadUrl. Each constructor stores an
 * application context in mAppContext and then runs initView. initView applies the settings, adds a
 * horizontal ProgressBar as a child view, and installs three handlers: a chrome client, a page
 * client and a download listener. Progress updates drive the bar according to isShowProgressBar,
 * and page events go to the single OnWebViewListener, with loadStartTime shared between loadUrl
 * and the page client for timing. Links that are not web or local pages become ACTION_VIEW intents
 * started from mAppContext, and downloads are handed out only for hosts in DOWNLOAD_WHITE_LIST.
 * safeDestroy must be the last call made on an instance.
 */
package com.app.rqd.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.app.rqd.utils.LogE;
import com.meldemex.resoullq.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * TBS WebView
 * - H5 加载（http/https，SSL 错误时取消加载）
 * - 自定义 scheme 处理（tel/mailto/sms、weixin/alipay/baidu/tbopen/qq 及其他协议）
 * - 空链接防护、返回键优先后退网页
 * - 下载链接域名白名单
 * - 进度条高度/显隐控制
 * - 加载耗时统计（日志）
 */
public class TBSWebView extends WebView {

    // ====================== 核心配置 ======================
    // 加载进度条（默认显示，可通过 setShowProgressBar(false) 关闭）
    private ProgressBar progressBar;
    // 进度条高度（默认5dp，可通过setProgressBarHeightDp()调整）
    private int progressBarHeight;
    // 是否显示进度条（默认显示）
    private boolean isShowProgressBar = true;
    // 加载监听事件（页面生命周期回调：开始/完成/失败/标题接收）
    private OnWebViewListener mListener;
    // 应用上下文，防止内存泄漏
    private Context mAppContext;
    // 下载白名单
    private final Set<String> DOWNLOAD_WHITE_LIST = new HashSet<String>() {
        {
            // Entries are compared with Uri.getHost() by exact string equality, so a subdomain of
            // a listed host does not match.
            add("app-host.example");
            add("api-host.example");
            add("baidu.com");
        }
    };

    // 加载开始时间戳（ms），用于统计加载耗时
    private long loadStartTime;

    // 自定义listener
    public interface OnWebViewListener {
        /**
         * These callbacks are fired from the page client and the chrome client; onLoadError covers
         * page errors, SSL errors and links that no installed app can open.
         */
        void onStart();
        void onPageFinish(WebView view);
        void onLoadError();
        void onReceivedTitle(String title);  // 接收网页标题（用于界面顶部标题栏）
    }

    /**
     * Empty implementation, so a caller can override only the callbacks it needs.
     */
    public static class SimpleWebViewListener implements OnWebViewListener{
        @Override
        public void onStart() {}
        @Override
        public void onPageFinish(WebView view) {}
        @Override
        public void onLoadError() {}
        @Override
        public void onReceivedTitle(String title) {}
    }


    // 构造方法（支持XML布局引用和代码new）
    public TBSWebView(Context context) {
        // The WebView is built on the caller's context so that dialogs and popups have a window.
        // mAppContext holds the application context for everything else.
        super(context);
        this.mAppContext = getSafeContext(context);
        initView();
    }

    public TBSWebView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        this.mAppContext = getSafeContext(context);
        initView();
    }

    public TBSWebView(Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mAppContext = getSafeContext(context);
        initView();
    }

    /**
     * Falls back to the given context itself when it has no application context.
     */
    private static Context getSafeContext(Context ctx) {
        // 获取应用上下文，避免使用Activity上下文，防止内存泄漏
        return ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    // 初始化（设置+进度条+客户端）
    private void initView() {
        // 1. 进度条尺寸换算
        progressBarHeight = dp2px(mAppContext, 5);

        // 2. 基础设置
        initWebSettings();

        // 3. 进度条
        initProgressBar();

        // 4. 客户端
        setWebChromeClient(new WVChromeClient());
        // The page client and the download listener start intents from mAppContext, which is not
        // an Activity, so every intent they build carries FLAG_ACTIVITY_NEW_TASK.
        setWebViewClient(new WVClient());
        setDownloadListener(new SafeDownloadListener());

        // 5. 其他
        requestFocus();
        setOverScrollMode(OVER_SCROLL_NEVER);
        // 关闭 WebView 远程调试
        WebView.setWebContentsDebuggingEnabled(false);
    }

    /**
     * 1. WebView 基础设置（JS、缩放、混合内容、缓存、存储、文件访问）
     */
    private void initWebSettings() {
        WebSettings webSettings = getSettings();
        // 基础设置
        webSettings.setJavaScriptEnabled(true); // 允许执行 JavaScript
        webSettings.setUseWideViewPort(true); // 适配 viewport 屏幕宽度
        webSettings.setLoadWithOverviewMode(true); // 按网页自适应屏幕宽度加载
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 单列布局，防止错版
        webSettings.setSupportZoom(true); // 允许缩放
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放
        webSettings.setDisplayZoomControls(false); // 隐藏缩放控件+图标（内置缩放仍生效）
        webSettings.setGeolocationEnabled(true); // 开启地理位置定位

        // -------------------------- 混合内容（控制 HTTPS 页面内的 HTTP 资源加载）--------------------------
        int currentApiVersion = Build.VERSION.SDK_INT;
        // 1：禁止 HTTPS 页面加载 HTTP 子资源
        webSettings.setMixedContentMode(1);

        // 缓存设置
        initCacheSettings(webSettings);

        webSettings.setDomStorageEnabled(true);// 开启 DOM 存储
        // 允许 file:// 访问
        webSettings.setAllowFileAccess(true);
        // Android 11+ 禁用 file:// URL 的跨域访问
        if (currentApiVersion >= 30) {
            // Below API 30 these two flags are not set and keep the engine's defaults.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        webSettings.setGeolocationDatabasePath(mAppContext.getDir("geolocation", Context.MODE_PRIVATE).getPath());
    }

    /**
     * 辅助：缓存设置（AppCache + 数据库）
     */
    private void initCacheSettings(WebSettings webSettings) {
        // 缓存模式：LOAD_DEFAULT（按缓存规则加载）
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启应用缓存
        webSettings.setAppCacheEnabled(true);
        // getDir creates the directory under the app's private data folder if it is missing and
        // returns it.
        String cacheDir = mAppContext.getDir("webview_cache", Context.MODE_PRIVATE).getPath();
        // 确保缓存目录存在
        File cacheDirFile = new File(cacheDir);
        if (!cacheDirFile.exists()) cacheDirFile.mkdirs();
        webSettings.setAppCachePath(cacheDir);
        // 15 * 1024 * 1024 = 15,728,640 bytes.
        webSettings.setAppCacheMaxSize(15 * 1024 * 1024); // 15MB
        // 开启数据库缓存
        webSettings.setDatabasePath(mAppContext.getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabaseEnabled(true);
    }

    /**
     * 3. 初始化 WebView 加载进度条（代码动态添加，无需 XML 布局）
     */
    private void initProgressBar() {
        // Built on mAppContext, so the bar takes its theme from the application context.
        progressBar = new ProgressBar(mAppContext, null, android.R.attr.progressBarStyleHorizontal);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                progressBarHeight
        );
        progressBar.setLayoutParams(layoutParams);

        // 自定义进度条样式
        Drawable progressDrawable = mAppContext.getResources().getDrawable(R.drawable.webview_progress_drawable);
        progressBar.setProgressDrawable(progressDrawable);
        // The bar is a child of the WebView itself: MATCH_PARENT width and progressBarHeight tall,
        // drawn over the page content.
        addView(progressBar);
    }

    /**
     * 4. 加载 URL：空值防护 + 耗时记录
     * @param url 要加载的网页地址（如 "https://www.example.com" 或本地html文件 "file:///android_asset/test.html"）
     */
    @Override
    public void loadUrl(String url) {
        // Null or empty URLs are logged and dropped; the current page and loadStartTime stay as
        // they were.
        if (TextUtils.isEmpty(url)) {
            LogE.LogCs("TBSWebView: \u52a0\u8f7dURL\u4e3a\u7a7a\uff0c\u8df3\u8fc7");
            return;
        }
        // onPageStarted overwrites this value, so the time logged in onPageFinished runs from
        // whichever of the two ran last.
        loadStartTime = System.currentTimeMillis();
        super.loadUrl(url);
    }

    // ========== 返回键：有网页历史时优先后退 ==========
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // WebView 有历史记录时，返回键优先后退网页（不关闭Activity）
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            // Returning true consumes the back key so the hosting activity does not get it; only
            // with no page history does the event go to default handling.
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 额外：释放 WebView（必须调用，防止内存泄漏）
    public void safeDestroy() {
        // The listener is cleared first, so callbacks fired while the page is stopped and torn
        // down no longer reach the caller.
        mListener = null;
        stopLoading();
        removeJavascriptInterface("android");
        clearHistory();
        clearCache(true);
        clearFormData();
        // The view is detached from its parent before destroy(), and it must not be used after
        // this method returns.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    // ====================== 公开API ======================

    /**
     * 设置加载监听（页面加载回调）
     * @param listener 监听接口实现
     */
    public void setOnWebViewListener(OnWebViewListener listener) {
        this.mListener = listener;
    }

    /**
     * 显示/隐藏加载进度条
     * @param show true=显示，false=隐藏
     */
    public void setShowProgressBar(boolean show) {
        // onProgressChanged also reads this flag on every update, so a hidden bar stays hidden for
        // later loads.
        this.isShowProgressBar = show;
        if (progressBar != null) {
            progressBar.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * 设置加载进度条高度
     * @param heightDp dp单位高度（如3=3dp）
     */
    public void setProgressBarHeightDp(int heightDp) {
        // Example: 3dp at density 2.0 gives 3 * 2.0 + 0.5 = 6.5, cast to 6px.
        this.progressBarHeight = dp2px(mAppContext, heightDp);
        if (progressBar != null) {
            ViewGroup.LayoutParams params = progressBar.getLayoutParams();
            params.height = progressBarHeight;
            progressBar.setLayoutParams(params);
        }
    }

    // ====================== 客户端（处理 https/http、自定义scheme、错误、加载状态） ======================
    // WebChromeClient：控制页面加载进度、网页标题
    private class WVChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (isShowProgressBar) { // 根据是否显示进度条控制显示
                // At 100 the bar hides; any lower value makes it visible again, so the next load
                // shows the bar from its own progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE); // 加载完成，隐藏进度条
                } else {
                    if (progressBar.getVisibility() == GONE) { // 避免重复显示
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(newProgress); // 更新进度
                }
            } else {
                progressBar.setVisibility(GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

        // 获取网页标题（用于界面顶部标题栏）
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mListener != null) {
                mListener.onReceivedTitle(title); // 通过监听暴露标题
            }
        }
    }

    // WebViewClient：控制页面加载行为（跳转拦截、错误、SSL）
    private class WVClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both overloads route here; true tells the engine the URL was dealt with and must not
            // be loaded in the view.
            return handleNonHttpUrl(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // 从 Request 中获取 url
            return handleNonHttpUrl(view, request.getUrl().toString());
        }

        /**
         * 非 http/https 协议处理（公共方法，被上面两个重载复用）
         * @param view  WebView 实例
         * @param url   目标 URL（如 "weixin://wap/pay?xxx"）
         * @return true=拦截（已处理，WebView不跳转），false=不拦截（WebView自行处理标准协议）
         */
        private boolean handleNonHttpUrl(WebView view, String url) {
            LogE.LogCs("TBSWebView \u62e6\u622a URL\uff1a" + url);
            // An empty URL is left to the WebView.
            if (TextUtils.isEmpty(url)) return false;

            // 标准 http/https 及本地页面（file/about/data）：交给 WebView 处理，无需拦截
            if (url.startsWith("http://") || url.startsWith("https://")
                    || url.startsWith("file:") || url.startsWith("about:") || url.startsWith("data:")) {
                // Only these prefixes stay inside the WebView; every later branch returns true, so
                // any other URL is either opened outside the app or dropped.
                return false;
            }

            // 非标准协议：系统协议、应用协议、其他协议分别处理
            try {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // A URL without a scheme, such as a bare "page.html", is blocked with no intent
                // and no callback.
                if (scheme == null) return true;

                // 构建系统跳转Intent
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 从非Activity上下文启动需要新任务栈

                // Schemes not listed here fall out of the switch into the generic branch below.
                switch (scheme) {
                    // -------------------------- 系统标准协议（电话/短信/邮件） --------------------------
                    case "tel": // 拨号
                    case "mailto": // 发邮件
                    case "sms": // 发送短信
                        // 检查是否有应用可处理
                        if (intent.resolveActivity(mAppContext.getPackageManager()) != null) {
                            mAppContext.startActivity(intent);
                        } else {
                            LogE.LogCs("\u65e0\u5e94\u7528\u53ef\u5904\u7406 " + scheme + " \u534f\u8bae");
                        }
                        // Returns true even when nothing can open the link, so the WebView never
                        // tries to render a tel:, mailto: or sms: URL.
                        return true;

                    // -------------------------- 应用协议：未安装时跳转应用商店 --------------------------
                    case "baidu":
                    case "weixin":
                    case "alipay":
                    case "tbopen": // (淘宝)
                    case "qq":
                        // 检查是否有应用可处理
                        if (intent.resolveActivity(mAppContext.getPackageManager()) != null) {
                            mAppContext.startActivity(intent);
                        } else {// 引导用户去应用商店下载
                            // goToAppStore maps only weixin, alipay and baidu to a store package;
                            // for tbopen and qq with no app installed, nothing visible happens.
                            goToAppStore(scheme);
                        }
                        return true;
                }

                // -------------------------- 其他Scheme（未知协议） --------------------------
                // 兜底：尝试调用可处理该Scheme的应用
                Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For any other scheme, a link that no activity resolves is reported through
                // onLoadError and is still blocked from loading in the view.
                if (newIntent.resolveActivity(mAppContext.getPackageManager()) != null) {
                    mAppContext.startActivity(newIntent);
                } else {
                    // 无应用可处理，通知加载失败
                    LogE.LogCs("\u65e0\u6d4f\u89c8\u5668\u53ef\u6253\u5f00\u8be5\u94fe\u63a5\uff1a" + url);
                    if (mListener != null) mListener.onLoadError();
                }
                return true;

            } catch (Exception e) {
                // 全局捕获异常，避免崩溃
                LogE.LogCs("\u5904\u7406\u81ea\u5b9a\u4e49\u534f\u8bae\u5931\u8d25\uff1a" + e.getMessage());
                // 兜底：尝试用系统打开
                try {
                    // Reached when parsing or starting an activity throws. A second ACTION_VIEW is
                    // started without a resolveActivity check, and onLoadError fires only if that
                    // call also throws.
                    Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mAppContext.startActivity(fallbackIntent);
                } catch (Exception ex) {
                    LogE.LogCs("\u8df3\u8f6c\u6d4f\u89c8\u5668\u5931\u8d25\uff1a" + ex.getMessage());
                    if (mListener != null) mListener.onLoadError();
                }
                // Every path that reaches here returns true, so the WebView never navigates to
                // these URLs itself.
                return true;
            }
        }

        // 辅助方法：跳转应用商店下载
        private void goToAppStore(String scheme) {
            try {
                String packageName;
                switch (scheme) {
                    case "weixin":
                        packageName = "com.tencent.mm"; // 微信包名
                        break;
                    case "alipay":
                        packageName = "com.eg.android.AlipayGphone"; // 支付宝包名
                        break;
                    case "baidu":
                        packageName = "com.baidu.searchbox"; // 百度包名
                        break;
                    default:
                        return; // 其他应用暂不处理
                }
                // 跳转应用商店（market:// 协议）
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                storeIntent.setData(Uri.parse("market://details?id=" + packageName));
                // 没有应用商店时改用小米应用商店网页
                if (storeIntent.resolveActivity(mAppContext.getPackageManager()) == null) {
                    storeIntent.setData(Uri.parse("https://app.mi.com/details?id=" + packageName));
                }
                // If neither the market intent nor the https intent resolves, startActivity
                // throws, and the exception is caught and logged below.
                mAppContext.startActivity(storeIntent);
            } catch (Exception e) {
                LogE.LogCs("\u8df3\u8f6c\u5e94\u7528\u5546\u5e97\u5931\u8d25\uff1a" + e.getMessage());
            }
        }

        // 页面加载完成回调：关闭进度条 + 耗时统计 + 触发监听
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(GONE); // 加载完成，隐藏进度条（兜底，避免进度回调未触发）
            // Example: onPageStarted at 1000 ms and a finish at 1850 ms logs 850ms; if neither
            // loadUrl nor onPageStarted has set the field, it is 0 and the full current time is
            // logged.
            long costTime = System.currentTimeMillis() - loadStartTime;
            LogE.LogCs("WebView \u52a0\u8f7d\u5b8c\u6210\uff0c\u8017\u65f6\uff1a" + costTime + "ms");
            if (mListener != null) {
                mListener.onPageFinish(view);
            }
            super.onPageFinished(view, url);
        }

        // 页面开始加载回调：记录开始时间（用于计算耗时）
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadStartTime = System.currentTimeMillis(); // 记录加载开始时间戳（用于 onPageFinished 统计耗时）
            if (mListener != null) {
                mListener.onStart();
            }
        }

        // 加载错误回调（如网络异常）：触发监听
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Every reported error goes to onLoadError without looking at the request, so the
            // caller cannot tell which resource failed.
            super.onReceivedError(view, request, error);
            if (mListener != null) {
                mListener.onLoadError();
            }
        }

        // SSL 错误回调（如证书过期/自签名）：取消加载并通知加载失败
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops the load on any certificate error; no SSL error is ever let through
            // with proceed().
            handler.cancel();
            if (mListener != null) {
                mListener.onLoadError();
            }
        }
    }

    // ====================== 下载链接白名单 ======================
    // 下载监听：仅放行白名单域名的下载链接，拦截其他链接
    private class SafeDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            LogE.LogCs("TBSWebView \u4e0b\u8f7d\u94fe\u63a5\uff1a" + url);
            // 白名单过滤：仅允许指定域名的下载链接
            String urlHost = Uri.parse(url).getHost();
            // A URL with no host, such as a data: URI, gives an empty host and is refused, as is
            // any host not in the set.
            if (!TextUtils.isEmpty(urlHost) && DOWNLOAD_WHITE_LIST.contains(urlHost)) {
                // 允许下载：交给系统处理下载链接
                Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // An allowed link is not downloaded in-app; it is handed to whatever activity
                // resolves ACTION_VIEW for that URL.
                if (downloadIntent.resolveActivity(mAppContext.getPackageManager()) != null) {
                    mAppContext.startActivity(downloadIntent);
                } else {
                    LogE.LogCs("\u65e0\u5e94\u7528\u53ef\u5904\u7406\u4e0b\u8f7d\u94fe\u63a5");
                }
            } else {
                LogE.LogCs("\u4e0b\u8f7d\u94fe\u63a5\u4e0d\u5728\u767d\u540d\u5355\uff0c\u62d2\u7edd\u4e0b\u8f7d\uff1a" + urlHost);
            }
        }
    }

    // ====================== 工具方法 ======================
    // dp转px：通用工具（兼容不同屏幕密度）
    private int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 5dp at
        // density 2.75 is 13.75 + 0.5 = 14.25, giving 14px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
