/*
 * Shows a web page under a plain toolbar with a back button. newInstance puts the URL and title
 * into the launching intent. initView sets up the status bar and toolbar margin, then init reads
 * those extras, shows the title and loads the URL into the web view with JavaScript on and a
 * bridge object registered under the name "android". The pause and resume callbacks are passed on
 * to the web view, and onDestroy clears it and destroys it before the activity itself is torn
 * down.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;

import com.app.rqd.base.BaseActivity;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivityNoTitleWebviewBinding;

public class Activity_WebView_YuanSheng extends BaseActivity<ActivityNoTitleWebviewBinding> {

    private String url;
    private String title;

    class JsObject {
        @JavascriptInterface
        public void navigateTo(String pageId){
            // 接收 H5 按钮 点击事件
        }
    }

    public static void newInstance(Context context, String url, String title) {

        // When FastClick.isFastClick() returns false, the call returns early and no activity is
        // started.
        if (!FastClick.isFastClick()) {
            return;
        }

        Bundle bundle = new Bundle();
        // The key "Url", with a capital U, must match the getStringExtra("Url") call in init.
        bundle.putString("Url", url);
        bundle.putString("title", title);

        Intent intent = new Intent(context, Activity_WebView_YuanSheng.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected ActivityNoTitleWebviewBinding inflateBinding(LayoutInflater inflater) {
        return ActivityNoTitleWebviewBinding.inflate(inflater);
    }

    public void init(){
        // The bridge is registered before loadUrl below, so it is already there when the first
        // page loads.
        binding.x5WebView.addJavascriptInterface(new JsObject(), "android");
        binding.x5WebView.getSettings().setJavaScriptEnabled(true);
        if (getIntent() != null) {
            url = getIntent().getStringExtra("Url");
            title = getIntent().getStringExtra("title");
            LogE.LogCs("url " + url);
            // The string concatenation turns a missing title extra into the text "null" instead of
            // passing null to setText.
            binding.homeTitle.setText("" + title);
            binding.x5WebView.loadUrl(url + "");
        }
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        //状态栏的高度
        ViewUtils.topMaragin(this, binding.toolbar);
        // init has to run after topMaragin and before data and onclick, because it loads the page
        // that those later steps act on.
        init();
        data();
        onclick();
    }

    public void data() {
    }

    @Override
    protected void onDestroy() {

        // The web view is cleared and destroyed before super.onDestroy, while the binding still
        // holds it.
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

    public void onclick() {
        binding.clickBack.setOnClickListener(v -> {
            finish();
        });
    }

}
