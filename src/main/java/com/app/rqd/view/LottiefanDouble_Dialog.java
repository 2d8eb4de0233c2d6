/*
 * Shows a centered, full-width dialog with two title texts and a single button wired to the
 * callback. Neither outside touches nor the back key close it, so that button is the only tap that
 * does. set_String fills only the first title.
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
import android.widget.TextView;

import com.meldemex.resoullq.R;

public class LottiefanDouble_Dialog extends Dialog {

    public Activity activity;
    public TextView dialog_title1;
    public TextView dialog_title2;
    public TextView click_btn1;
    public TextView click_btn2;
    private TwoClick onTwoClick;

    public LottiefanDouble_Dialog(Activity activity) {
        super(activity, R.style.CENTER_Dialog);
        this.activity = activity;
        setCanceledOnTouchOutside(false); // 禁止点击外部关闭
        setCancelable(false); // 禁止返回键关闭
        initView();
    }


    @SuppressLint("WrongViewCast")
    private void initView() {

        setContentView(R.layout.dialog_two_title_two_btn);

        dialog_title1 = findViewById(R.id.dialog_title1);
        dialog_title2 = findViewById(R.id.dialog_title2);
        click_btn1 = findViewById(R.id.click_btn1);

        // The dialog is dismissed before onClick_1 is called. The callback must be set through
        // setOnTwoClick before the user can tap, because it is not null-checked.
        click_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onTwoClick.onClick_1();
            }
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

    /**
     * Declares one method, which the button listener calls.
     */
    public interface TwoClick {
        void onClick_1();
    }

    public void set_String(String str) {
        // Appending "" shows "null" when str is null. This class never sets dialog_title2.
        dialog_title1.setText(str+"");
    }

    public void setOnTwoClick(TwoClick twoClick) {
        this.onTwoClick = twoClick;
    }
}
