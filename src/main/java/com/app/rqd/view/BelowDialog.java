/*
 * Shows a bottom-anchored, full-width sheet with two option rows and a cancel row, which an
 * outside tap or the back key can close. set_String sets both option labels and shows the sheet if
 * it is hidden. Tapping an option calls the matching TwoClick method and then dismisses; cancel
 * dismisses without any callback.
 */
package com.app.rqd.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldemex.resoullq.R;

public class BelowDialog extends Dialog {

    public Activity activity;


    TextView option1View,option2View;


    TextView cancelButton;


    public  String string1 ="",string2 ="";


    private TwoClick onTwoClick;
    public interface TwoClick {
        void onClick_1();
        void onClick_2();
    }


    public void setOnTwoClick(TwoClick onTwoClick) {
        this.onTwoClick = onTwoClick;
    }
    public void set_String(String title1, String title2) {
        option1View.setText(""+title1);
        option2View.setText(""+title2);

        // The isShowing check stops a second call from re-showing a sheet that is already visible,
        // so the labels can be changed in place.
        if (!isShowing()){
            this.show();
        }
    }
    public BelowDialog(Activity context) {
        super(context, R.style.MyDialogTheme);

        activity = context;
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        initView();
    }

    /**
     * Public, so a second call inflates the layout again and replaces all three views and their
     * click handlers.
     */
    public void initView() {
        setContentView(R.layout.dialog_below);


        cancelButton = findViewById(R.id.quxiao);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BelowDialog.this.dismiss();
            }
        });


        option1View  = findViewById(R.id.text1);
        option1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the callback runs before dismiss, the reverse of the other dialogs, so the
                // listener sees the sheet still showing; a listener must be set before either
                // option is tapped.
                onTwoClick.onClick_1();
                BelowDialog.this.dismiss();

            }
        });


        option2View  = findViewById(R.id.text2);
        option2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTwoClick.onClick_2();
                BelowDialog.this.dismiss();
            }
        });



        DisplayMetrics metrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //获得窗口
        Window dialogWindow = getWindow();
        //获得窗口的参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width plus bottom gravity puts the sheet along the bottom edge of the screen; lp is
        // edited in place, so the values apply on show.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //设置窗口的显示内容在屏幕底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        //将属性设置给窗口
        this.onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);//点击dialog以外可以消失

        Window window = getWindow();
        window.getAttributes();
        //软键盘弹出时不调整窗口布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
}
