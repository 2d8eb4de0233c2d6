/*
 * Shows a static page whose only action is a back button that finishes it. initView sets light
 * status bar icons and passes the toolbar to ViewUtils.topMaragin, while initData and onResume add
 * nothing to the base class.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.rqd.base.BaseActivity;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivityTixiansaveBinding;

public class Activity_TiXianSave  extends BaseActivity<ActivityTixiansaveBinding> {






    /**
     * 打开页面入口
     * @param mContext
     */
    public static void newInstance(Context mContext){
        // Opens only when FastClick.isFastClick() returns true; the withdrawal page's save button
        // starts it this way.
        if (!FastClick.isFastClick()) return;
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, Activity_TiXianSave.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }






    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initView()
    {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewUtils.topMaragin(this,binding.toolbar);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected ActivityTixiansaveBinding inflateBinding(LayoutInflater inflater) {
        return ActivityTixiansaveBinding.inflate(inflater);
    }

}
