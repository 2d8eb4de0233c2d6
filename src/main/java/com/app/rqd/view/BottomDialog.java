/*
 * Provides a bottom-anchored dialog shell with no content of its own, so callers supply the
 * content view. Window setup waits for onCreate, which the platform runs on first show. It then
 * makes the window full width and content height, and lets an outside tap close it.
 */
package com.app.rqd.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.meldemex.resoullq.R;

public class BottomDialog extends Dialog {
    private Activity activity;

    public BottomDialog(Activity activity) {
        super(activity, R.style.MyDialogTheme);
        this.activity = activity;
    }

    /**
     * @Description 设置属性
     */
    private void setViewLocation() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        this.onWindowAttributesChanged(lp);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the window exists; the attributes are edited in place
        // and applied through onWindowAttributesChanged.
        setViewLocation();
        setCanceledOnTouchOutside(true);//点击dialog以外可以消失

        Window window = getWindow();
        window.getAttributes();
        //软键盘弹出时不调整窗口布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * @param layoutId ID
     */
    public int getLayoutId(int layoutId) {
        // Returns its argument unchanged; nothing here inflates it.
        return layoutId;
    }


}
