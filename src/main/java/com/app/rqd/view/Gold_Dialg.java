/*
 * Shows a centered, full-width dialog with one line of text and closes it by itself after a delay.
 * Callers pass the text and a delay to set_String, which shows the dialog and schedules the close
 * only when it is not already visible. showClose shows the dialog, drops any pending close and
 * posts a new one on a main-thread Handler. The overridden dismiss clears that Handler's queue, so
 * a pending close does not outlive the dialog.
 */
package com.app.rqd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.rqd.utils.LogE;
import com.meldemex.resoullq.R;

public class Gold_Dialg extends Dialog {

    public Activity activity;
    public TextView goldNum;
    private Handler mHandler; // 用于延迟关闭弹框


    public Gold_Dialg(Activity activity) {
        super(activity, R.style.CENTER_Dialog);
        this.activity = activity;
        setCanceledOnTouchOutside(false); // 禁止点击外部关闭
        setCancelable(false); // 禁止返回键关闭
        initView();
    }
    /**
     * The Handler is created on first use and bound to the main looper, so the delayed close runs
     * on the UI thread no matter which thread called showClose.
     */
    private Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }


    @SuppressLint("WrongViewCast")
    private void initView() {

        setContentView(R.layout.dialog_gold);

        goldNum = findViewById(R.id.goldNum);
        Window setWindow = getWindow();
        WindowManager.LayoutParams params = setWindow.getAttributes();
        setWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes the full width and the content's height, with centered gravity;
        // onWindowAttributesChanged then applies the edited attributes to the window.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        onWindowAttributesChanged(lp);
    }
    // 重写dismiss，确保销毁时移除Handler消息，避免内存泄漏
    @Override
    public void dismiss() {
        super.dismiss();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * If the dialog is already showing, only the text changes and the earlier close timer keeps
     * running, so delayMs has no effect in that case.
     */
    public void set_String(String str, int delayMs) {
        goldNum.setText(str);
        if(!isShowing()){
            showClose(delayMs);
        }
    }
    public void showClose(int delayMs) {
        LogE.LogCs("执行关闭按钮 showClose，延时时间：" + delayMs + "ms");
        // 1. 显示弹框
        show();
        // 2. 清除旧延迟任务
        getHandler().removeCallbacksAndMessages(null);
        // 3. 延迟关闭
        getHandler().postDelayed(() -> {
            // 二次校验：Activity有效 + 弹框正在显示
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && isShowing()) {
                LogE.LogCs("执行关闭按钮：弹框开始关闭");
                dismiss(); // 调用重写后的dismiss，自动移除延迟消息
            } else {
                LogE.LogCs("执行关闭按钮：弹框/Activity已销毁，无需关闭");
            }
        }, delayMs);

    }
}
