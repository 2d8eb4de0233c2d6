/*
 * Shows a customer service page whose content comes wholly from its layout. The code only styles
 * the status bar with dark text, offsets the toolbar, sets the title and closes the screen on the
 * back button.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.app.rqd.base.BaseActivity;
import com.app.rqd.utils.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivityKefuBinding;

public class Activity_KeFu extends BaseActivity<ActivityKefuBinding> {


    /**
     * Unlike the about and list launchers, this one has no FastClick guard, so quick repeated taps
     * can open several copies.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, Activity_KeFu.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    @Override
    protected ActivityKefuBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityKefuBinding.inflate(layoutInflater);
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
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .init();
        ViewUtils.topMaragin(Activity_KeFu.this, binding.toolbar);
        binding.tvTitle.setText("联系客服");

    }
}
