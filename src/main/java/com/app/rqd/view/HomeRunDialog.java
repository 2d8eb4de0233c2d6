/*
 * Shows a centered, full-width dialog with a banner image and a close image, and reports which one
 * was tapped through a two-method callback. Both taps dismiss the dialog before calling the
 * callback. Neither outside touches nor the back key close it, so the two images are the only taps
 * that close it.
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

import com.meldemex.resoullq.R;

public class HomeRunDialog extends Dialog {

    public Activity activity;

    ImageView imgBanner;
    private TwoClick onTwoClick;
    ImageView imgClose;

    public HomeRunDialog(Activity activity) {
        super(activity, R.style.CENTER_Dialog);
        this.activity = activity;
        setCanceledOnTouchOutside(false); // 禁止点击外部关闭
        setCancelable(false); // 禁止返回键关闭
        initView();
    }

    @SuppressLint("MissingInflatedId")
    private void initView() {
        setContentView(R.layout.dialog_homerun);

        imgBanner = findViewById(R.id.ImgImg);
        imgClose = findViewById(R.id.imgX);

        // The banner maps to onClick_1, which runs after dismiss. The callback from setOnTwoClick
        // is called without a null check, so it must be registered before the dialog is shown.
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onTwoClick.onClick_1();
            }
        });
        // The close image maps to onClick_2 and follows the same order: dismiss first, then the
        // callback.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onTwoClick.onClick_2();
            }
        });
        Window setWindow = getWindow();
        WindowManager.LayoutParams params = setWindow.getAttributes();
        setWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The sizing matches the other centered dialogs: full width, content height and centered,
        // applied through onWindowAttributesChanged.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        onWindowAttributesChanged(lp);
    }

    public interface TwoClick {
        void onClick_1();
        void onClick_2();
    }

    public void setOnTwoClick(TwoClick twoClick) {
        this.onTwoClick = twoClick;
    }
}
