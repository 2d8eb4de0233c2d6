/*
 * Hosts a web page that asks the app to play an ad and learns the outcome through JavaScript
 * calls. The page calls adshow on the "android" bridge with task ids, a scene and a gold value,
 * which are kept in the Web* fields. On the main thread the ids are then cached and either
 * MTKinitAD.showJiLi or ADInit.API_getJiLi is called, depending on Contents.goldNum. The result
 * comes back on the LiveDataBus channels observed in initData: success calls the page's adclose
 * and submits the task, and failure calls aderror. A wait dialog shown in init stays up until the
 * page finishes loading.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;

import com.app.rqd.ADInit;
import com.app.rqd.Contents;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.FuliTask;
import com.app.rqd.eventbus.LiveDataBus;
import com.app.rqd.fragment.main.FuLiModel;
import com.app.rqd.okhttp.APIListener;
import com.app.rqd.utils.DialogUtils;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.Y_Toast;
import com.app.rqd.view.TBSWebView;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.example.m_taku.MTKinitAD;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.meldemex.resoullq.databinding.ActivityWebviewFuliBinding;
import com.meldemex.welfare.lib.domain.TaskDomain;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

public class Activity_WebView_FuLi extends BaseActivity<ActivityWebviewFuliBinding> {
    private String url;
    private TaskDomain data;
    /**
     * adshow posts its work through this main-looper handler, so the dialog and ad calls run on
     * the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by adshow and read by submit and its gold dialog. All four stay null until the page has
     * called adshow.
     */
    public String WebTaskId;
    public String WebSubTaskId;
    public String WebScene;
    public String WebGold;

    public int width = 0;

    public static void newInstance(Context context, String url, TaskDomain data) {
        if (!FastClick.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putParcelable("data", data);
        Intent intent = new Intent(context, Activity_WebView_FuLi.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sends WebSubTaskId as the first id and WebTaskId as the second. Only a successful reply
     * shows WebGold through DialogUtils.showGold with 2000; an error reply shows its message as a
     * toast.
     */
    private void submit() {
        FuLiModel.API_task_submit2(WebSubTaskId, WebTaskId, false, new APIListener.APIAdapter<FuliTask.Data.Task>() {
            @Override
            public void onErrordata(String msg, String data) {
                super.onErrordata(msg, data);
                Y_Toast.ToastOne(msg);
            }

            @Override
            public void onResponse(FuliTask.Data.Task dataBean, String msg, String data) {
                LogE.LogCs("接口 任务完成  " + dataBean.toString());
                DialogUtils.showGold(WebGold, 2000);
            }
        });
    }

    public void init() {
        // Only onPageFinish or the showJiLi branch in adshow dismisses this dialog.
        WaitDialog.show(activity, "加载中...");
        binding.x5WebView.addJavascriptInterface(new JsObject(), "android");
        TBSWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (getIntent() != null) {
            url = getIntent().getStringExtra("Url");
            data = getIntent().getParcelableExtra("data");
            LogE.LogCs("福利  接收数据  data " + data.toString());
            LogE.LogCs("福利  接收数据  url " + url);
            binding.x5WebView.loadUrl(url + "");
        }
        width = getResources().getDisplayMetrics().widthPixels;

        binding.x5WebView.setOnWebViewListener(new TBSWebView.OnWebViewListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPageFinish(WebView webView) {
                WaitDialog.dismiss();
            }

            @Override
            public void onLoadError() {

            }

            @Override
            public void onReceivedTitle(String title) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Each channel is observed with observeSingle and this activity as owner. The failure
        // channel ignores its value and calls the page's aderror.
        LiveDataBus.getInstance().getChannel("FULIWeb激励失败").observeSingle(this, aBoolean -> {
            LogE.LogCs("WebView  aderror");
            binding.x5WebView.loadUrl("javascript:aderror()");
        });
        LiveDataBus.getInstance().getChannel("FULIWeb激励成功").observeSingle(this, aBoolean -> {
            LogE.LogCs("WebView  " + aBoolean.toString() + Contents.adCoins);
            // Any value whose string form is "true" counts as success. It inserts Contents.adCoins
            // unquoted into the script, so "0.5" becomes adclose(0.5), and then reports the task.
            if (aBoolean.toString().equals("true")) {
                binding.x5WebView.loadUrl("javascript:adclose(" + Contents.adCoins + ")");
                submit();
            } else {
                // Otherwise the page gets two separate calls: aderror, then showToast with a fixed
                // message.
                binding.x5WebView.loadUrl("javascript:aderror()");
                binding.x5WebView.loadUrl("javascript:showToast('您没有看完广告无法获取奖励')");
            }
            // adCoins goes back to "0" after either outcome, so a later success with no new amount
            // sends adclose(0).
            Contents.adCoins = "0";
        });

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickBack.setOnClickListener(v -> {
            finish();
        });
        // This button makes the page run aderror.
        binding.clickAdClose.setOnClickListener(v -> {
            LogE.LogCs("WebView  aderror");
            binding.x5WebView.loadUrl("javascript:aderror()");
        });
        binding.clickAdError.setOnClickListener(v -> {
            LogE.LogCs("WebView  adclose");
            // This sends a fixed adclose(0.025) and, unlike the success channel, never calls
            // submit, so no task is reported.
            binding.x5WebView.loadUrl("javascript:adclose(0.025)");
        });
    }

    @Override
    protected ActivityWebviewFuliBinding inflateBinding(LayoutInflater inflater) {
        return ActivityWebviewFuliBinding.inflate(inflater);

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
        init();
    }

    @Override
    protected void onDestroy() {
        // Same teardown as the other web screen: reload, clear the cache and form data, then
        // destroy before super.onDestroy.
        binding.x5WebView.reload();
        binding.x5WebView.clearCache(true);
        binding.x5WebView.clearFormData();
        binding.x5WebView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.x5WebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.x5WebView.onResume();
    }

    class JsObject {

        @JavascriptInterface
        public void adshow(String taskId, String subTaskId, String scene, String Gold) {
            LogE.LogCs("WebView  adshow" + taskId + "   " + subTaskId + "  " + scene);

            WebTaskId = taskId;
            WebSubTaskId = subTaskId;
            WebScene = scene;
            WebGold = Gold;
            LogE.LogCs("WebView  adshow" + WebTaskId + "   " + WebSubTaskId + "  " + WebScene);

            if (!FastClick.isFastClick()) return;
            // Sets process-wide flags in Contents before any ad work is posted.
            Contents.NextShowDialog = true;
            Contents.currentJiLiType = "FuLiWebView";

            // The posted task holds the activity only weakly. It does nothing if the activity has
            // been collected, is finishing or is destroyed by the time it runs.
            WeakReference<BaseActivity> activityWeakReference = new WeakReference<>(Activity_WebView_FuLi.this);
            mainHandler.post(() -> {
                BaseActivity activity = activityWeakReference.get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    CacheMemoryUtils.getInstance().put("taskId", taskId);
                    CacheMemoryUtils.getInstance().put("subtaskId", subTaskId);
                    CacheMemoryUtils.getInstance().put("scene", scene);
                    // When Contents.goldNum is above -1, the wait dialog is dismissed and the ad
                    // is shown directly. Otherwise ADInit.API_getJiLi is called with 0 and a scene
                    // label.
                    if (Contents.goldNum > -1) {
                        WaitDialog.dismiss();
                        MTKinitAD.showJiLi(activity);
                    } else {
                        ADInit.API_getJiLi(activity, 0, "激励-二次加载");
                    }
                }
            });

        }
    }
}
