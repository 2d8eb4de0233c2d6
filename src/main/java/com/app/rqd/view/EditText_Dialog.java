/*
 * Shows a centered dialog with a title, a text field and two buttons. The first button closes the
 * dialog and calls onClick_1; the second closes it and passes the trimmed field text to onClick_2.
 * deleatShow clears the field and shows the dialog, and set_String sets the title and button
 * labels and shows it. initView, which both constructors run, finds the views, wires the buttons
 * and sizes the window.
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
import android.widget.EditText;
import android.widget.TextView;

import com.meldemex.resoullq.R;

public class EditText_Dialog extends Dialog {
    public Activity activity;
    public TextView dialog_title1,click_btn1,click_btn2;
    public EditText edit_tag;

    public  String texttitle="",textyes="",textno="";


    private TwoClick onTwoClick;
    public interface TwoClick {
        void onClick_1();
        void onClick_2(String content);

    }


    public void setOnTwoClick(TwoClick onTwoClick) {
        this.onTwoClick = onTwoClick;
    }
    public void deleatShow(){
        // Clearing first means a reused dialog never opens with text left over from the last
        // entry.
        edit_tag.setText("");
        if (!isShowing()){
            this.show();
        }

    }

    public void set_String(String title1,String title2,String title3) {

        dialog_title1.setText(""+title1);
        click_btn1.setText(""+title2);
        click_btn2.setText(""+title3);

        if (!isShowing()){
            this.show();
        }
    }
    /**
     * This constructor keeps the theme's default cancel behaviour, while the Activity-only one
     * sets cancelable and outside-tap closing explicitly.
     */
    public EditText_Dialog(Activity context, String title, String yes, String no) {
        super(context, R.style.CENTER_Dialog);

        activity = context;
        this.texttitle=title;
        this.textyes=yes;
        this.textno=no;
        initView();
    }


    @SuppressLint("WrongViewCast")
    private void initView() {
        //设置布局

        setContentView(R.layout.dialog_edittext);

        dialog_title1  = findViewById(R.id.dialog_title1);
        edit_tag  = findViewById(R.id.edit_tag);
        click_btn1  = findViewById(R.id.click_btn1);
        click_btn2  = findViewById(R.id.click_btn2);


        click_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons dismiss before the callback; a listener must be set before either
                // button is tapped.
                EditText_Dialog.this.dismiss();
                onTwoClick.onClick_1();
            }
        });



        click_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText_Dialog.this.dismiss();
                // For the input "  abc  " the listener receives "abc"; an entry of only spaces
                // arrives as an empty string, so callers must check for that themselves. Appending
                // "" changes nothing.
                onTwoClick.onClick_2(edit_tag.getText().toString().trim()+"");
            }
        });




        DisplayMetrics metrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Window window = getWindow();
        window.getAttributes();
        //软键盘弹出时不调整窗口布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Full width, content height and centered; lp is the window's own object, so these edits
        // apply when the dialog is shown.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        this.onWindowAttributesChanged(lp);
    }


    public EditText_Dialog(Activity context) {
        super(context, R.style.CENTER_Dialog);

        activity = context;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }


}
