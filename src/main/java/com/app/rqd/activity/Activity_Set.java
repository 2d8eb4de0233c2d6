/*
 * Settings screen with a switch kept in MySP under "switch" as "1" or "0", links to teen mode and
 * the policy pages, and account cancellation and logout buttons. Both account buttons call
 * Contents.OutLogin() and close the screen, and they are visible only while the token in MTKXXKV
 * is non-empty. onResume re-runs initAll, so the buttons reflect any login or logout that happened
 * on another screen.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.app.rqd.Contents;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.MySP;
import com.app.rqd.utils.ViewUtils;
import com.example.m_taku.utlis.MTKXXKV;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivitySetBinding;

public class Activity_Set extends BaseActivity<ActivitySetBinding> {


    public static void newInstance(Context mContext){
        if (FastClick.isFastClick()) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(mContext, Activity_Set.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected ActivitySetBinding inflateBinding(LayoutInflater inflater) {
        return ActivitySetBinding.inflate(inflater);
    }



    @Override
    public void initView() {
        //设置 true 或 false 来改变状态栏字体颜色为黑色或者为白色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ViewUtils.topMaragin(this, binding.toolbar);
        binding.tvTitle.setText("设置");

        // Only a stored "0" shows the switch off; any other stored value shows it on.
        binding.switchButton.setChecked(!MySP.getString("switch").equals("0"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickBack.setOnClickListener(v -> {
            finish();
        });

        // Each toggle is written immediately, so initView reads the latest choice the next time
        // the screen opens.
        binding.switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked){
                MySP.SetString("switch", "1");
            }else{
                MySP.SetString("switch", "0");
            }
        });

        //青少年模式
        binding.clickQing.setOnClickListener(v -> {
            startActivity(new Intent(Activity_Set.this, TeenagersSettingActivity.class));
        });
        //隐私政策
        binding.clickYinSi.setOnClickListener(v -> {
            Activity_WebView_YuanSheng.newInstance(Activity_Set.this, "https://docs.example/article/隐私政策.html", "隐私政策");
        });
        //用户协议
        binding.clickYonghu.setOnClickListener(v -> {
            Activity_WebView_YuanSheng.newInstance(Activity_Set.this, "https://docs.example/article/用户协议.html", "用户协议");
        });

        // Cancellation and logout run the same steps here: clear the session through
        // Contents.OutLogin, then close.
        binding.clickZhuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Contents.OutLogin();
                finish();

            }
        });
        binding.clickOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Contents.OutLogin();

                finish();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        initAll();
    }

    /**
     * Recomputed on every resume. A token emptied elsewhere, such as by a rejected profile fetch
     * at login, hides both account buttons.
     */
    public void initAll() {
        LogE.LogCs("返回页面重新加载");
        if (MTKXXKV.XXGetString("token").isEmpty()) {
            binding.clickZhuXiao.setVisibility(View.GONE);
            binding.clickOutLogin.setVisibility(View.GONE);
        } else {
            binding.clickZhuXiao.setVisibility(View.VISIBLE);
            binding.clickOutLogin.setVisibility(View.VISIBLE);
        }
    }

}
