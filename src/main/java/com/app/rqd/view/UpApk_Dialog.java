/*
 * Provides a centred, full-width AppCompatDialog in the CENTER_Dialog style that the user cannot
 * cancel. The window setup happens in onCreate, which runs on the first show(). initall is the
 * hook for adding views; it runs from the Activity constructor and again from onCreate, so any
 * setup placed there happens twice.
 */
package com.app.rqd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.meldemex.resoullq.R;

public class UpApk_Dialog extends AppCompatDialog {

    private Activity activity;

    public UpApk_Dialog(Activity activity) {
        super(activity, R.style.CENTER_Dialog);
        this.activity = activity;
        initall();
    }
    // theme 参数未使用，固定使用 CENTER_Dialog
    public UpApk_Dialog(Context context, int theme) {
        // This constructor leaves activity null and does not call initall; only onCreate does.
        super(context, R.style.CENTER_Dialog);
    }

    private void setViewLocation(){
        // 获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置宽度全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度自适应
        dialogWindow.setGravity(Gravity.CENTER);
        this.onWindowAttributesChanged(lp);
    }

    // 第一步初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Because onCreate runs on the first show(), the window size, the cancel lock and the
        // soft-input mode take effect at that point, not at construction.
        super.onCreate(savedInstanceState);
        // This uses the dialog's own window, so it does not depend on activity being set.
        setViewLocation();
        setCancelable(false);// 用户不可按取消
        Window dialogWindow = getWindow();
        dialogWindow.getAttributes();
        // 软键盘弹出时不调整窗口
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initall();
    }

    // 第二步添加布局
    public int getLayoutId(int id) {
        return id;
    }

    // 第三步添加组件
    @SuppressLint("WrongConstant")
    public void initall() {

    }
}
