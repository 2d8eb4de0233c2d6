/*
 * Sets up a portrait screen whose content is a shared base layout: a log text view plus a frame
 * container that receives the subclass's view binding root. onCreate records the instance in
 * ActivityCollector and in the static field, creates the loading and notice dialogs, then runs the
 * hooks initView(), initView(Bundle), initData() and initEvent() in that order. After the hooks it
 * hides the loading dialog, creates two more dialogs and shows the stored user UUID. Permission
 * results are passed to EasyPermissions, which calls back into this class. The BaseView loading
 * methods work on the same loadDialog as ShowLoadDialog.
 */
package com.app.rqd.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.rqd.utils.APP_To_Login;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.MySP;
import com.app.rqd.view.BelowDialog;
import com.app.rqd.view.LoadDialog;
import com.app.rqd.view.LooKAD_OK_Dialog;
import com.app.rqd.view.Tow_Button_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.R;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<VB extends ViewBinding> extends AutoLayoutActivity implements EasyPermissions.PermissionCallbacks, BaseView {
    /**
     * Subclasses return their own binding here; onCreate casts the result to VB without checking,
     * so it must really be a VB.
     */
    protected abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);
    public Gson gson = new Gson();
    public Bundle savedInstanceState;
    public VB binding;
    private boolean useDB = false;

    protected void initDB() {
    }

    public void checkPerm() {

    }

    protected void useDB(boolean useDB) {
        this.useDB = useDB;
    }

    /**
     * Holds whichever instance last ran onCreate.
     */
    public static Activity activity;
    public BelowDialog belowDialog;
    public LoadDialog loadDialog;
    public Tow_Button_Dialog tow_button_dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Subclasses never call setContentView themselves: this base layout must contain
        // tv_base_default and fl_content_container, and the subclass layout is placed inside the
        // container.
        setContentView(R.layout.activity_base);

        activity = this;
        tvBaseDefault = findViewById(R.id.tv_base_default); // 自定义写日志
        flContentContainer = findViewById(R.id.fl_content_container);

        // Inflated without a parent, then attached to the container on the next step.
        binding = (VB) inflateBinding(getLayoutInflater());

        flContentContainer.addView(binding.getRoot());

        // Paired with removeActivity in onDestroy.
        ActivityCollector.addActivity(this); // 管理栈
        this.savedInstanceState = savedInstanceState;
        // The null checks make each dialog get built once per instance.
        if (null == loadDialog) {
            loadDialog = new LoadDialog(this);
        }

        if (null == looKADDialog) {
            looKADDialog = new LooKAD_OK_Dialog(this);
        }
        // The hooks run after the binding and the loading and notice dialogs exist, so they may
        // use these.
        initView();
        initView(savedInstanceState);
        initData();
        initEvent();
        // Any loading dialog that a hook showed synchronously is closed again here.
        DismissLoadDialog();
        // These two dialogs are created only after the hooks, so on a fresh instance initView,
        // initData and initEvent still see them as null.
        if (null == tow_button_dialog) {
            tow_button_dialog = new Tow_Button_Dialog(this);
        }
        if (null == belowDialog) {
            belowDialog = new BelowDialog(this);
        }
        // Built only for its constructor's effects; the instance is not kept.
        new APP_To_Login(this);
        // Writes "UUID:" followed by the value stored under MySP.USERUUID into the log text view.
        setBaseDefaultText("UUID:" + MySP.getString(MySP.USERUUID));
    }

    /**
     * Not called from onCreate; a subclass that wants the system bars hidden calls it itself.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public abstract void initView();

    protected void initData() {
    }

    protected void initEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * EasyPermissions receives this activity as the callback, so the result arrives in
     * onPermissionsGranted or onPermissionsDenied below.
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
        // Only logs; subclasses override it to react to a grant.
        LogE.LogCs("onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogE.LogCs("onPermissionsDenied");
    }

    /**
     * 添加悬浮网络
     */
    View mTipView;
    WindowManager mWindowManager;
    WindowManager.LayoutParams mLayoutParams;

    /**
     * Prepares a full-width, non-focusable, translucent overlay pinned to the top at a vertical
     * offset of 140 pixels; finish() takes it off the window manager if it was added.
     */
    private void initTipView() {
        mTipView = getLayoutInflater().inflate(R.layout.layout_network_tip, null);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.TOP;
        mLayoutParams.x = 0;
        mLayoutParams.y = 140;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is dropped after the base teardown, so subclass code that runs after
        // onDestroy must not touch it.
        ActivityCollector.removeActivity(this);
        binding = null;
    }

    public LooKAD_OK_Dialog looKADDialog;

    /**
     * 呼叫电话
     */
    public void call(String phoneNumofMyMobile) {
        // ACTION_DIAL only opens the dialer with the number filled in, e.g. "555" becomes
        // "tel:555"; it does not place the call.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNumofMyMobile);
            intent.setData(data);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void DismissLoadDialog() {
        if (null != loadDialog) {
            loadDialog.dismiss();
        }
    }


    /**
     * The isShowing guard keeps repeated calls from showing the dialog a second time.
     */
    public void ShowLoadDialog() {
        if (null != loadDialog && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * The text is set only when the dialog is not yet showing, so calling this while it is visible
     * leaves the old text.
     */
    public void ShowLoadDialogtext(String text) {
        if (!loadDialog.isShowing()) {
            loadDialog.setLoad_String(text);
            loadDialog.show();
        }
    }

    /**
     * It uses the decor view's window token, so the keyboard closes whichever view holds focus.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void Api_Data(String json) {
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * This is the BaseView form of ShowLoadDialog and works on the same dialog.
     */
    @Override
    public void showLoading() {
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showToast(String title, String content) {

    }

    /**
     * *********************************  直接在外部浏览器下载  *********************************
     */
    public void downloadByBrowser(String url) {
        // The BROWSABLE category routes the URL to a browser or link handler, which does the
        // download; the URL is parsed exactly as given.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();

        // 移除悬浮提示
        if (mTipView != null && mTipView.getParent() != null) {
            mWindowManager.removeView(mTipView);
        }
    }


    /**
     * 日志
     */
    public TextView tvBaseDefault;
    //内容布局
    public FrameLayout flContentContainer;

    /**
     * Guards calls made before the base layout has been set.
     */
    protected void setBaseDefaultText(String text) {
        if (null != tvBaseDefault) {
            tvBaseDefault.setText(text);
        }
    }
}
