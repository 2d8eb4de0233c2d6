/*
 * Fragment that hosts welfare content. initView has WelfareManager place its UI in this fragment's
 * fragment_container through the child fragment manager. Dark status bar text is set by
 * ImmersionBar in initParams and again each time the fragment is shown after being hidden.
 * onResume tells WelfareManager that the user state may have changed.
 */
package com.app.rqd.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.app.rqd.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.databinding.FragmentWelfareBinding;
import com.meldemex.welfare.lib.WelfareManager;

public class FuLi_Fragment extends BaseFragment<FragmentWelfareBinding>{
    public static FuLi_Fragment newInstance() {
        FuLi_Fragment welfareFragment= new FuLi_Fragment();
        welfareFragment.setArguments(new Bundle());
        return welfareFragment;
    }
    /**
     * Uses dark status bar text so it stays readable on a light background; it has to be called
     * again when this fragment becomes visible.
     */
    public void SetStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)              // 设置状态栏文字为深色
                .init();
    }
    @Override
    protected void initParams(Bundle bundle) {
    SetStatusBar();
    }

    @Override
    protected FragmentWelfareBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentWelfareBinding.inflate(inflater,container,false);
    }
    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        super.initView();
        // The child fragment manager ties the nested content to this fragment's lifecycle, and
        // R.id.fragment_container must exist in FragmentWelfareBinding's layout.
        WelfareManager.create(getChildFragmentManager(), R.id.fragment_container);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show transactions do not call onResume, so the status bar style, which another
        // screen may have changed, is set again here when the fragment is shown.
        if (!hidden){
            SetStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, for example on returning from another activity, so
        // WelfareManager can refresh its state.
        WelfareManager.onUserStateChange();
    }
}
