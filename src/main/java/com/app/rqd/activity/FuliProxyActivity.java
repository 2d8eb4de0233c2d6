/*
 * Hosts the welfare screen inside a single fragment container. newInstance starts the activity
 * with an empty bundle, and does nothing when FastClick.isFastClick() returns false. initView sets
 * dark status bar text, then passes the support fragment manager and the fragment_container id to
 * WelfareManager.create. initData and initEvent add no work of their own.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.rqd.base.BaseActivity;
import com.app.rqd.utils.FastClick;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.databinding.ActivityFragmentContainerBinding;
import com.meldemex.welfare.lib.WelfareManager;

public class FuliProxyActivity extends BaseActivity<ActivityFragmentContainerBinding> {

    public static void newInstance(Context context) {
        if (!FastClick.isFastClick()) {
            return;
        }
        // The bundle carries no extras; the screen needs no launch arguments.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, FuliProxyActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected ActivityFragmentContainerBinding inflateBinding(LayoutInflater inflater) {
        return ActivityFragmentContainerBinding.inflate(inflater);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // The container id belongs to the ActivityFragmentContainerBinding layout that
        // inflateBinding inflates.
        WelfareManager.create(getSupportFragmentManager(), R.id.fragment_container);


    }

}
