/*
 * Shows a centered, non-cancelable dialog whose content is any layout passed in, and lets callers
 * reach its views and fire a two-way click listener. The constructor applies the cancel rules,
 * checks the layout id, inflates the layout and then sizes the window, so a zero id throws only
 * after the base dialog exists. showClose shows the dialog and schedules a dismiss on a
 * main-thread Handler created on first use. dismiss clears that Handler, so no queued close
 * outlives the dialog.
 */
package com.app.rqd.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.rqd.utils.LogE;
import com.meldemex.resoullq.R;

public class AllDialog extends Dialog {
    // 基础配置
    private final Activity activity;
    /**
     * Created on first use by getHandler and shared by showClose and dismiss.
     */
    private Handler mHandler; // 统一管理Handler

    private View customView;

    // 点击回调监听器
    public interface OnDialogClickListener {
        /**
         * 正向按钮点击回调
         */
        void onPositiveClick();

        /**
         * 反向按钮点击回调
         */
        void onNegativeClick();
    }
    // 点击回调监听器
    private OnDialogClickListener onDialogClickListener;

    /**
     * 核心构造：传入Activity和自定义布局
     * @param activity 所属Activity
     * @param layoutResId 自定义布局ID
     */
    public AllDialog(Activity activity, int layoutResId) {
        super(activity, R.style.CENTER_Dialog); // 统一应用中间显示样式
        this.activity = activity;
        initBaseConfig(); // 基础配置初始化
        if (layoutResId == 0) {
            throw new IllegalArgumentException("layoutResId 不能为 0，请传入有效的布局资源 ID");
        }

        initCustomView(layoutResId); // 加载自定义布局
    }

    /**
     * 配置窗口参数（宽度/高度/位置）
     */
    private void configWindowParams() {
        Window window = getWindow();
        if (window == null) return;
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING); // 软键盘弹出时不调整窗口布局

        DisplayMetrics metrics = new DisplayMetrics();
        // 获取屏幕尺寸
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width spans the screen and height follows the content; setAttributes at the end pushes
        // the edited params to the window.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER); // 中间显示

        window.setAttributes(attributes);
    }

    /**
     * 获取Handler（统一管理）
     */
    private Handler getHandler() {
        // Bound to the main looper, so the delayed close runs on the UI thread whichever thread
        // calls showClose.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * 基础配置初始化
     */
    private void initBaseConfig() {
        setCanceledOnTouchOutside(false); // 禁止点击外部关闭
        setCancelable(false); // 禁止按返回键关闭
    }

    /**
     * 初始化自定义布局
     * @param layoutResId 布局ID
     */
    private void initCustomView(int layoutResId) {
        customView = View.inflate(activity, layoutResId, null);
        setContentView(customView);
        configWindowParams(); // 加载布局后再配置窗口参数
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 移除所有回调和消息，避免内存泄漏
        if (mHandler != null) {
            // Passing null removes every pending runnable, including a close scheduled by
            // showClose.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    // ==================== 给外部提供的工具方法 ====================

    /**
     * 根据布局内的视图ID获取控件（方便外部操作自定义布局）
     * @param viewId 布局内的控件ID
     * @param <T> 控件类型
     * @return 控件实例
     */
    public <T extends View> T getView(int viewId) {
        // Returns null before inflation or when the id is absent; the result is cast to whatever T
        // the caller expects, so a wrong type fails with ClassCastException at the call site.
        if (customView == null) return null;
        return customView.findViewById(viewId);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
    }

    public void showClose() {
        // Uses a default delay of 2000 ms.
        showClose(2000);
    }

    /**
     * The dialog wires no view to these itself; layout code must call triggerPositiveClick or
     * triggerNegativeClick, and with no listener set they do nothing.
     */
    public void triggerPositiveClick() {
        if (onDialogClickListener != null) {
            onDialogClickListener.onPositiveClick();
        }
    }

    public void triggerNegativeClick() {
        if (onDialogClickListener != null) {
            onDialogClickListener.onNegativeClick();
        }
    }
    public void showClose(int delay) {
        LogE.LogCs("执行关闭按钮 showClose，延时时间：" + delay + "ms");

        show(); // 显示弹框
        // Clearing first means only the latest call's timer survives: showClose(3000) followed a
        // second later by showClose(1000) closes at about the two-second mark, not the
        // three-second one.
        getHandler().removeCallbacksAndMessages(null); // 移除所有未执行的Runnable

        // 延时关闭
        getHandler().postDelayed(() -> {
            // Skips dismiss when the activity is finishing or destroyed, or when other code has
            // already closed the dialog.
            if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isShowing()) {
                LogE.LogCs("执行关闭按钮：弹框/Activity已销毁，无需关闭");
                return;
            }
            LogE.LogCs("执行关闭按钮：弹框开始关闭");
            dismiss();
        }, delay);
    }
}
