/*
 * Shows a centred, full-width dialog from dialog_two_title_two_btn with a title and two text
 * buttons, and reports taps through a TwoClick callback. Both constructors run initView, which
 * binds the views, wires the buttons and sizes the window. The texts reach the views only when
 * set_String is called, and its three-argument form also shows the dialog.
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

public class Tow_Button_Dialog extends Dialog{
    public String texttitle = "";
    public String textyes="";
    public String textno="";
    public TextView dialog_title1;
    public TextView dialog_title2;
    public TextView click_btn1;
    public TextView click_btn2;

    public Activity activity;

    /**
     * Keeps the given texts in the public fields; initView does not copy them into the views.
     */
    public Tow_Button_Dialog(Activity context, String str_title1,String str_btn1,String str_btn2) {
        super(context,R.style.CENTER_Dialog);
        activity=context;
        texttitle=str_title1;
        textyes=str_btn1;
        textno=str_btn2;
        initView();
    }

    // 不可取消的对话框
    public Tow_Button_Dialog(Activity context) {
        super(context,R.style.CENTER_Dialog);
        activity=context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private TwoClick onTwoClick;


    @SuppressLint("WrongViewCast")
    private void initView() {

        setContentView(R.layout.dialog_two_title_two_btn);
        dialog_title1 = (TextView) findViewById(R.id.dialog_title1);
        dialog_title2 = (TextView) findViewById(R.id.dialog_title2);
        click_btn1 = (TextView) findViewById(R.id.click_btn1);
        click_btn2 = (TextView) findViewById(R.id.click_btn2);
        // Each button dismisses the dialog and then calls onTwoClick, so setOnTwoClick must be
        // called before either button can be tapped.
        click_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onTwoClick.onClick_1();
            }
        });
        click_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onTwoClick.onClick_2();
            }
        });
        Window window = getWindow();
        window.getAttributes();
        // 软键盘弹出时不调整窗口
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置宽度全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度自适应
        dialogWindow.setGravity(Gravity.CENTER);
        // lp is the window's own attributes object, changed in place and applied through
        // onWindowAttributesChanged.
        this.onWindowAttributesChanged(lp);
    }

    public interface TwoClick {
        void onClick_1();
        void onClick_2();
    }

    public void setOnTwoClick(TwoClick onTwoClick) {
        this.onTwoClick = onTwoClick;
    }

    /**
     * str_2 must not be null. An empty string hides the second button and any other value shows
     * it; if the dialog is already showing, only the texts change.
     */
    public void set_String(String str_title,String str_1,String str_2)
    {
        dialog_title1.setText(str_title);
        click_btn1.setText(str_1);
        if (str_2.isEmpty())
        {
            click_btn2.setVisibility(View.GONE);
        }else
        {
            click_btn2.setVisibility(View.VISIBLE);
        }

        click_btn2.setText(str_2);
        if(isShowing()){
        }else{
            show();
        }
    }

    /**
     * Changes only the title and neither shows nor hides the dialog; because of the string
     * concatenation, a null title appears as "null".
     */
    public void set_String(String str_title)
    {
        dialog_title1.setText("" + str_title);
    }
}
