/*
 * Shows a static about page with a title, version text, a back button and a link row. The link row
 * hands a fixed web address to whatever app handles ACTION_VIEW.
 */
package com.app.rqd.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.app.rqd.base.BaseActivity;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivityAboutmyBinding;

public class Activity_AboutMy extends BaseActivity<ActivityAboutmyBinding> {

    /**
     * Starts the screen only when FastClick.isFastClick returns true; otherwise the call is
     * dropped and the user gets no feedback.
     */
    public static void newInstance(Context context) {

        if (!FastClick.isFastClick()){  // 是否双击
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, Activity_AboutMy.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }




    @Override
    protected ActivityAboutmyBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityAboutmyBinding.inflate(layoutInflater);
    }



    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.clickUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses an implicit intent, so the system picks the app that opens the address. If
                // no installed app can view it, startActivity throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")));

            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .init();
        ViewUtils.topMaragin(Activity_AboutMy.this, binding.toolbar);

        // The title and version text are set in code here, not read from resources or from package
        // info.
        binding.tvTitle.setText("关于我们");
        binding.tvVersion.setText("4.2.5  HUAWEI");


    }

}
