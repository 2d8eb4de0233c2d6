/*
 * Builds a centered dialog from one layout with two title lines and a single button that closes
 * the dialog and then calls the TwoClick listener. Both constructors run initView, which finds the
 * views, wires the button and sizes the window to full width and content height. set_String fills
 * in the texts and shows the dialog if it is hidden, so one instance can be reused for repeated
 * prompts.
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

public class BaoXiangNext_Dialog extends Dialog {
    public Activity activity;

    public TextView click_btn1;
    public TextView click_btn2,dialog_title1,dialog_title2;

    public  String texttitle="",textyes="",textno="";


    private TwoClick onTwoClick;
    public interface TwoClick {
        void onClick_1();
    }


    public void setOnTwoClick(TwoClick onTwoClick) {
        this.onTwoClick = onTwoClick;
    }
    public void set_String(String title1,String title2,String title3) {

        // title2 must not be null, since equals is called on it; an empty string hides the second
        // title, and GONE also removes it from the layout.
        if (title2.equals("")){
            dialog_title2.setVisibility(View.GONE);
        }else {
            dialog_title2.setVisibility(View.VISIBLE);

        }

        // Prefixing with "" turns a null argument into the text "null" instead of throwing.
        dialog_title1.setText(""+title1);
        dialog_title2.setText(""+title2);
        click_btn1.setText(""+title3);

        if (!isShowing()){
            this.show();
        }
    }
    public BaoXiangNext_Dialog(Activity context, String title, String yes, String no) {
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

        setContentView(R.layout.dialog_hongbao_next);

        dialog_title1  = findViewById(R.id.dialog_title1);
        dialog_title2  = findViewById(R.id.dialog_title2);

        click_btn1  = findViewById(R.id.click_btn1);

        click_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the listener sees a closed dialog and may
                // reopen it with set_String; a listener must be set before the button is tapped.
                BaoXiangNext_Dialog.this.dismiss();
                onTwoClick.onClick_1();
            }
        });







        DisplayMetrics metrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Window window = getWindow();
        window.getAttributes();
        //软键盘弹出时不调整窗口布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        Window dialogWindow = getWindow();
        // lp is the window's own attribute object, edited in place, so the size and gravity take
        // effect when the dialog is shown.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        this.onWindowAttributesChanged(lp);

    }


    /**
     * Unlike the four-argument constructor, this one stops both outside taps and the back key from
     * closing the dialog.
     */
    public BaoXiangNext_Dialog(Activity context) {
        super(context, R.style.CENTER_Dialog);

        activity = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    public void set_String(String title1) {

        // Changes only the first title and does not show the dialog.
        dialog_title1.setText(""+title1);

    }


}
