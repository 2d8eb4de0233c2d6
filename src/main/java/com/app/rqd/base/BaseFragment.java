/*
 * Fragment base that takes its view from a subclass-supplied view binding, then in onViewCreated
 * caches the activity, builds the loading and notice dialogs and runs initParams, a lazy-load
 * check, initView, initData and initEvent in that order. The lazy-load check calls lazyLoad when
 * the view exists and the user-visible hint is true, and marks data as loaded. It calls
 * onUserInvisible only when the hint is false and data was loaded earlier. onResume repeats the
 * check once per resume, guarded by a flag that onPause clears. onDestroyView resets the flags and
 * drops the binding, so a recreated view loads again.
 */
package com.app.rqd.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.app.rqd.okhttp.ErrorBean;
import com.app.rqd.utils.LogE;
import com.app.rqd.view.LoadDialog;
import com.app.rqd.view.LooKAD_OK_Dialog;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements EasyPermissions.PermissionCallbacks {

    public Activity mActivity;

    protected VB viewBinding;

    /**
     * 用viewBinding替换LayoutId
     */
    protected abstract ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = (VB) inflateBinding(inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here rather than on attach, so mActivity is null until the view has been created.
        mActivity = getActivity();
        if (null == loadDialog) {
            loadDialog = new LoadDialog(getActivity());
        }

        if (null == looKADDialog) {
            looKADDialog = new LooKAD_OK_Dialog(getActivity());
        }
        // Must be set before isCanLoadData, which otherwise returns early.
        isViewCreated = true;
        initParams(savedInstanceState);
        // The first lazy-load check happens before initView, so lazyLoad cannot rely on anything
        // initView sets up.
        isCanLoadData();
        initView();
        initData();
        initEvent();
    }

    protected abstract void initParams(Bundle bundle);

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    public LoadDialog loadDialog;
    public LooKAD_OK_Dialog looKADDialog;
    public Gson gson = new Gson();

    @Override
    public void onResume() {
        super.onResume();
        // For a visible fragment, lazyLoad first runs from onViewCreated and then again on the
        // first onResume, and again after every pause and resume, so lazyLoad must tolerate
        // repeated calls.
        if (!isCheckLoadData) {
            isCheckLoadData = true;
            LogUtils.e("onResume isCanLoadData");
            isCanLoadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("onPause isCheckLoadData false");
        isCheckLoadData = false;
    }

    /**
     * *********************************  直接在外部浏览器下载  *********************************
     */
    public void downloadByBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public ErrorBean errorBean = new ErrorBean();

    /**
     * 懒加载机制
     */
    protected boolean isViewCreated = false; // 视图是否已经初始化
    protected boolean isDataLoaded = false;   // 数据是否已请求
    private boolean isFragmentVisible; // Fragment的可见状态

    protected void lazyLoad() {
    }

    protected void onUserInvisible() {
    }

    /**
     * Does nothing until the view exists, then picks between loading and the invisible callback
     * based on the user-visible hint.
     */
    private void isCanLoadData() { // 可见&视图初始化完成
        if (!isViewCreated) {
            return;
        }

        // The hint is true unless setUserVisibleHint(false) has been called, so a plainly added
        // fragment always takes this branch.
        if (getUserVisibleHint()) {
            lazyLoad();
            isDataLoaded = true;
        } else {
            // onUserInvisible fires only after data was loaded at least once since the view was
            // created.
            if (isDataLoaded) {
                onUserInvisible();
            }
        }
    }

    public void DismissLoadDialog() {
        if (null != loadDialog) {
            loadDialog.dismiss();
        }
    }

    /**
     * Shows the dialog only when it is not already visible.
     */
    public void ShowLoadDialog() {
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * The text changes only if the dialog is not yet showing.
     */
    public void ShowLoadDialogtext(String text) {
        if (!loadDialog.isShowing()) {
            loadDialog.setLoad_String(text);
            loadDialog.show();
        }
    }

    /**
     * 呼叫电话
     */
    public void call(String phoneNumofMyMobile) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNumofMyMobile);
            intent.setData(data);
            // Started through the host activity, so this needs the fragment to be attached.
            getActivity().startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request and result codes; subclasses override it to handle results.
        LogE.LogE("requestCode:   " + requestCode + "       resultCode:   " + resultCode);
    }

    public void hideInput() {
        // Works through the host activity's window, so the fragment must be attached when this is
        // called.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                getActivity().getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Results come back to this fragment's onPermissionsGranted and onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //成功回调的方法
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogE.LogCs("basefragment没权限");
    }

    //失败回调的方法
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogE.LogCs("base 被拒");
    }

    public void Login_Result_F() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes the next onViewCreated treat the view as new and call lazyLoad
        // again.
        isViewCreated = false;
        isDataLoaded = false;
        viewBinding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * False until the first resume and reset on every pause, which limits the onResume check to
     * once per resume.
     */
    private boolean isCheckLoadData = false;

}
