/*
 * Shows a titled web page with an ad loaded into binding.mainBander, plus a progress bar that runs
 * only while a login token is stored. init, called from initView, reads the "Url" and "title"
 * extras, loads the page and requests the ad. onResume calls initTaskFloat, which picks the
 * current sub-task from the static FuLiModel.homeFloat and starts or stops the bar. When the bar
 * completes, submit reports that sub-task and then either hides the bar or shows a dialog with the
 * sub-task's coin amount. FuLiModel.homeFloat and FuLiModel.subTaskFloat are static state that
 * these methods read and overwrite in turn.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.app.rqd.ADInit;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.AD_Entry;
import com.app.rqd.entry.FuliTask;
import com.app.rqd.fragment.main.FuLiModel;
import com.app.rqd.inter.DialogListener;
import com.app.rqd.okhttp.APIListener;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.DataUtils;
import com.app.rqd.utils.DialogUtils;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.NumberUtils;
import com.app.rqd.utils.ViewUtils;
import com.app.rqd.utils.Y_Toast;
import com.app.rqd.view.TBSWebView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.example.m_taku.MTKAdListener;
import com.example.m_taku.MTKinitAD;
import com.example.m_taku.utlis.MTKXXKV;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.databinding.ActivityTxX5webviewBinding;
import com.meldemex.welfare.lib.widget.circular_reward.ProgressEventListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class Activity_WebView extends BaseActivity<ActivityTxX5webviewBinding> {
    private String url;
    private String title;
    /**
     * Screen width in pixels. It stays 0 until init sets it, which happens just before API_getJiLi
     * passes it to MTKinitAD.initHengFu.
     */
    public int width = 0;

    public static void newInstance(Context context, String url, String title) {
        // When FastClick.isFastClick returns false the call is dropped and no activity is started.
        if (!FastClick.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(context, Activity_WebView.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Looks the sub-task up again from FuLiModel.homeFloat and stores it in
     * FuLiModel.subTaskFloat, because the response callbacks below read its coin amount, ids and
     * name from that static field.
     */
    private void submit() {
        FuliTask.Data.Task.SubTask subTask = DataUtils.getSubTask(FuLiModel.homeFloat);
        FuLiModel.subTaskFloat = subTask;
        if (subTask != null) {
            // The sub-task's getId is passed first and getTaskId second, both as strings.
            FuLiModel.API_task_submit2(subTask.getId().toString(), subTask.getTaskId().toString(), false, new APIListener.APIAdapter<FuliTask.Data.Task>() {
                @Override
                public void onErrordata(String msg, String data) {
                    super.onErrordata(msg, data);
                    Y_Toast.ToastOne(msg);
                }

                @Override
                public void onResponse(FuliTask.Data.Task dataBean, String msg, String data) {
                    // A returned done state of 2 clears homeFloat and stops and hides the bar with
                    // no dialog; the bar is not restarted until onResume runs initTaskFloat again.
                    if (dataBean.getDoneState() != null && 2 == dataBean.getDoneState()) {
                        FuLiModel.homeFloat = null;
                        binding.progressBar.stop();
                        binding.progressBar.setVisibility(View.GONE);
                        return;
                    }
                    // Any other state replaces homeFloat with the returned task, so the next
                    // DataUtils.getSubTask call works from the server's updated copy.
                    FuLiModel.homeFloat = dataBean;
                    LogE.LogCs("接口 任务完成  " + dataBean.toString());
                    // The amount shown is subTaskFloat's coin amount passed through
                    // NumberUtils.doubleToIntTruncate and turned into text.
                    DialogUtils.showDouble(Activity_WebView.this, "homeFloat", NumberUtils.doubleToIntTruncate(FuLiModel.subTaskFloat.getCoinsAmount()) + "", new DialogListener.DialogAdapter() {
                        @Override
                        public void onClick2(String dataBean) {
                            super.onClick2(dataBean);
                            // Only the second dialog button restarts the countdown.
                            binding.progressBar.restart();
                        }

                        @Override
                        public void onClick1(String dataBean) {
                            super.onClick1(dataBean);
                            // The first button only caches values in CacheMemoryUtils: the two
                            // ids, and a scene made of the task name, "#" and the sub-task name
                            // (tasks "A" and "B" give "A#B"); it does not restart the bar.
                            CacheMemoryUtils.getInstance().put("taskId", FuLiModel.subTaskFloat.getId());
                            CacheMemoryUtils.getInstance().put("subtaskId", FuLiModel.subTaskFloat.getTaskId());
                            CacheMemoryUtils.getInstance().put("scene", FuLiModel.homeFloat.getName() + "#" + FuLiModel.subTaskFloat.getName());

                        }
                    });
                }
            });

        } else {
            LogE.LogCs("接口 加载任务失败");
            Y_Toast.ToastOne("加载任务失败");
        }
    }
    /**
     * Posts scene "100" to the ad-position endpoint and parses the reply with Gson into AD_Entry.
     * On success the position id, and the record id under "advertisePositionId" in serverExtra, go
     * to MTKinitAD.initHengFu for binding.mainBander. A network failure, an error reply or a
     * missing data object all show the same toast.
     */
    public void API_getJiLi() {
        LogE.LogCs("广告 横幅加载 ");
        HashMap<String, String> params = new HashMap<>();
        params.put("scene", "100");
        OkhttpUtil.okHttpPost("https://api.example/app-api/advertise-position/search-one", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Y_Toast.ToastOne("哎呀~失败了");
            }

            @Override
            public void Errordata(String dataBean) {
                Y_Toast.ToastOne("哎呀~失败了");
            }

            @Override
            public void onResponse(String dataBean) {
                LogE.LogCs("广告 横幅加载 成功 " + dataBean);
                Gson gson = new Gson();
                AD_Entry bean = gson.fromJson(dataBean, AD_Entry.class);
                if (bean != null && bean.getData() != null) {
                    String adpoint = bean.getData().getPositionId();
                    // Concatenating with "" turns the id into its string form for serverExtra.
                    String systemId = bean.getData().getId() + "";
                    Map<String, String> serverExtra = new HashMap<>();
                    serverExtra.put("advertisePositionId", systemId);

                    MTKinitAD.initHengFu(Activity_WebView.this, width, adpoint, binding.mainBander, "内容页横幅", serverExtra, new MTKAdListener.AdAdapter() {
                        @Override
                        public void onAdShown(ATAdInfo entity, String log, String log1, Map<String, String> serverExtra) {
                            super.onAdShown(entity, log, log1, serverExtra);
                            // The close button appears only after an ad is shown; a load error or
                            // a tap on it (see initEvent) hides it again.
                            binding.clickClose.setVisibility(View.VISIBLE);
                            ADInit.APIAdUpload(serverExtra);
                        }

                        @Override
                        public void onAdLoadError(AdError adError, String p1, String p2, Map<String, String> serverExtra) {
                            super.onAdLoadError(adError, p1, p2, serverExtra);
                            binding.clickClose.setVisibility(View.GONE);
                        }
                    });
                } else {
                    Y_Toast.ToastOne("哎呀~失败了");
                }
            }
        });

    }

    public void init() {
        // Page scripts can reach JsObject's @JavascriptInterface methods under the name "android".
        binding.x5WebView.addJavascriptInterface(new JsObject(), "android");
        // Web contents debugging is turned on only when the installed app is flagged debuggable.
        TBSWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (getIntent() != null) {
            url = getIntent().getStringExtra("Url");
            title = getIntent().getStringExtra("title");
            LogE.LogCs("url " + url);
            // Appending "" means a missing extra is shown and loaded as the text "null" instead of
            // throwing.
            binding.homeTitle.setText(title + "");
            binding.x5WebView.loadUrl(url + "");
        }
        width = getResources().getDisplayMetrics().widthPixels;
        // width must already be set here, because the ad request reads it.
        API_getJiLi();
        initFloatingRewardView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The fast-click guard ignores rapid repeat taps. A tap closes the ad through
        // MTKinitAD.CloseHengFu and hides the button.
        binding.clickClose.setOnClickListener(v -> {
            if (!FastClick.isFastClick()) return;
            LogE.LogCs("广告  关闭横幅 点击 ");
            MTKinitAD.CloseHengFu(binding.mainBander);
            binding.clickClose.setVisibility(View.GONE);
        });

    }

    @Override
    protected ActivityTxX5webviewBinding inflateBinding(LayoutInflater inflater) {
        return ActivityTxX5webviewBinding.inflate(inflater);

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.cF7F7F7).statusBarDarkFont(true).init();
        ViewUtils.topMaragin(this, binding.toolbar);
        init();
        onclick();
    }

    @Override
    protected void onDestroy() {
        // The web view's cache and form data are cleared and the view is destroyed before
        // super.onDestroy runs.
        binding.x5WebView.reload();
        binding.x5WebView.clearCache(true);
        binding.x5WebView.clearFormData();
        binding.x5WebView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The bar is stopped on pause and restarted in onResume, so it advances only while the
        // screen is in the foreground.
        binding.progressBar.stop();
        binding.x5WebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.x5WebView.onResume();
        // With an empty stored token, onResume stops after resuming the web view: initTaskFloat is
        // skipped and the bar stays stopped.
        if (MTKXXKV.XXGetString("token").equals("")) return;
        initTaskFloat();
        binding.progressBar.restart();
    }

    public void onclick() {
        binding.clickBack.setOnClickListener(v -> {
            finish();
        });
    }

    public void initFloatingRewardView() {

        // A tap on the floating view opens Activity_LogIn when no token is stored, otherwise
        // FuliProxyActivity.
        binding.floatingView.setMagnetViewListener(magnetView -> {
            if (MTKXXKV.XXGetString("token").equals("")) {
                ActivityUtils.startActivity(Activity_LogIn.class);
            } else {
                ActivityUtils.startActivity(FuliProxyActivity.class);
            }
        });
        // The total time is set once. The completion listener stops the bar before calling submit,
        // so it does not keep running while the request is pending.
        binding.progressBar.setTotalTime(30000f);
        binding.progressBar.addEventListener(
                new ProgressEventListener() {
                    @Override
                    public void onProgressCompleted() {
                        binding.progressBar.stop();
                        submit();
                    }
                });
    }

    /**
     * Sets the bar's reward amount from the sub-task and decides whether the floating view shows
     * and the bar runs. start and stop are posted to the bar's message queue, so they run after
     * the current pass rather than immediately.
     */
    public void initTaskFloat() {
        FuliTask.Data.Task.SubTask subTask = DataUtils.getSubTask(FuLiModel.homeFloat);
        FuLiModel.subTaskFloat = subTask;
        if (subTask != null) {
            binding.progressBar.setRewardAmount(NumberUtils.doubleToIntTruncate(subTask.getCoinsAmount()));
            // A done state equal to the string "2" hides the floating view and stops the bar; any
            // other value shows it and starts the bar.
            if (FuLiModel.subTaskFloat.getDoneState().equals("2")) {
                binding.floatingView.setVisibility(View.GONE);
                binding.progressBar.post(() -> {
                    binding.progressBar.stop();
                });
            } else {
                binding.floatingView.setVisibility(View.VISIBLE);
                binding.progressBar.post(() -> {
                    binding.progressBar.start();
                });
            }
        } else {
            // With no sub-task, the view is hidden and the bar stopped, as for a finished one.
            binding.floatingView.setVisibility(View.GONE);
            binding.progressBar.post(() -> {
                binding.progressBar.stop();
            });
        }
    }

    class JsObject {
        @JavascriptInterface
        public void navigateTo(String url) {
        }
    }
}
