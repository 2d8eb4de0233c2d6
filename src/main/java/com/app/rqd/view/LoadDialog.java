/*
 * Shows a translucent loading message pinned near the top of the screen. The text is set at
 * construction or changed later through setLoad_String.
 */
package com.app.rqd.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldemex.resoullq.R;

public class LoadDialog extends Dialog {
    public TextView textView;
    private String content = "加载中...";
    public String Load_String = "加载中...";


    /**
     * Converts dp to pixels by scaling with screen density and adding 0.5 before truncating. At
     * density 2.625, 100dp gives 262.5 + 0.5 = 263.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public LoadDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    public LoadDialog(Context context,String text) {
        super(context, R.style.CustomDialog);
        content = text;
        Load_String = text;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_view);
        textView = findViewById(R.id.tvcontent);
        textView.setText(Load_String + "");
        setCanceledOnTouchOutside(true);


        WindowManager.LayoutParams attributes = getWindow().getAttributes();

        // This is an offset of 100dp down from the top edge, because the gravity below is TOP.
        attributes.y = dp2px(getContext(), 100f);  //获取像素值

//顶部对齐
        attributes.gravity = Gravity.TOP;


        attributes.alpha = 0.8f;  //透明度


        getWindow().setAttributes(attributes);

        setCancelable(false);
    }


    /**
     * Returning true consumes every key. The back key dismisses the dialog here even though
     * setCancelable(false) is set.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
        return true;
    }

    public void setLoad_String(String s){
        Load_String = s;
        // Appending "" turns a null argument into the text "null".
        textView.setText(Load_String + "");
    }
}
