/*
 * Shows a centered, full-width dialog with a number text, a text button and an image button. Each
 * button closes the dialog and then reports through its own callback method. set_String fills both
 * texts and shows the dialog if it is hidden, so callers can reuse one instance to update and
 * reopen it.
 */
package com.app.rqd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldemex.resoullq.R;

public class LooKAD_OK_Dialog extends Dialog {

    public Activity activity;
    public TextView tvNum;
    public TextView tvBtn1;
    public ImageView imgBtn2;
    private TwoClick onTwoClick;

    public LooKAD_OK_Dialog(Activity activity) {
        super(activity, R.style.CENTER_Dialog);
        this.activity = activity;
        setCanceledOnTouchOutside(false); // 禁止点击外部关闭
        setCancelable(false); // 禁止返回键关闭
        initView();
    }


    @SuppressLint("WrongViewCast")
    private void initView() {

        setContentView(R.layout.dialog_lookad_ok);

        tvNum = findViewById(R.id.tvNum);
        tvBtn1 = findViewById(R.id.tvBtn1);
        imgBtn2 = findViewById(R.id.imgBtn2);

        // dismiss runs before the callback. setOnTwoClick must have been called first, because the
        // callback is not null-checked.
        tvBtn1.setOnClickListener(view -> {
            dismiss();
            onTwoClick.onClick_1();
        });
        // The image button maps to onClick_2 and follows the same dismiss-then-callback order.
        imgBtn2.setOnClickListener(view -> {
            dismiss();
            onTwoClick.onClick_2();
        });

        Window setWindow = getWindow();
        WindowManager.LayoutParams params = setWindow.getAttributes();
        setWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        onWindowAttributesChanged(lp);
    }

    public interface TwoClick {
        void onClick_1();
        void onClick_2();
    }

    /**
     * Calling this while the dialog is visible only updates the number and the button label; show
     * is not called again.
     */
    public void set_String(String num, String btn1) {
        tvNum.setText(num);
        tvBtn1.setText(btn1);
        if(!isShowing()){
            show();
        }
    }

    public void setOnTwoClick(TwoClick twoClick) {
        this.onTwoClick = twoClick;
    }
}
