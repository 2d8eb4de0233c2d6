/*
 * Shows a consent dialog with a fixed agreement text containing two tappable spans, each of which
 * opens an in-app web page. Its two buttons close the dialog and call onClick_1 or onClick_2, and
 * the back key acts like the second button. Both title views also count taps: a long press after
 * more than seven taps stores "OK" in MySP under a key specific to that view and shows a toast.
 * initView, which each constructor runs, resets the counters, inflates the layout, wires every
 * handler and renders the text through XieYi.
 */
package com.app.rqd.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.rqd.activity.Activity_WebView_YuanSheng;
import com.app.rqd.utils.MySP;
import com.app.rqd.utils.Y_Toast;
import com.meldemex.resoullq.R;

public class FirstDialog extends Dialog {



    public TextView text_content;

    private TwoClick onTwoClick;
    public interface TwoClick {
        void onClick_1();
        void onClick_2();
    }



    public void setOnTwoClick(TwoClick onTwoClick) {
        this.onTwoClick = onTwoClick;
    }
    TextView titleView, welcomeView;
    /**
     * Tap counters for titleView and welcomeView; they are reset only when initView runs, so taps
     * add up across repeated shows of one instance.
     */
    int count = 0;
    int count2 = 0;

    @SuppressLint("MissingInflatedId")
    private void initView() {
        count = 0;
        count2 = 0;
        setContentView(R.layout.rqd_dialog_first);

        text_content = findViewById(R.id.text_content);

        titleView=findViewById(R.id.TvTitle);
        welcomeView=findViewById(R.id.TvWelcome);
        // 连续点击超过7次后长按，写入对应的标记
        titleView.setOnClickListener(view -> count++);
        titleView.setOnLongClickListener(view -> {

            // The test is strictly greater than seven: eight taps followed by a long press write
            // the flag, while seven do not. Returning true consumes the long press either way.
            if (count>7){
                MySP.SetString("APackage","OK");
                Y_Toast.ToastOne("OK");
            }
            return true;
        });
        welcomeView.setOnClickListener(view -> count2++);
        welcomeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (count2>7){
                    MySP.SetString("BPackage","OK");
                    Y_Toast.ToastOne("OK");
                }
                return true;
            }
        });

        XieYi(text_content);

        findViewById(R.id.clikc_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons dismiss before calling back; a listener must be set before either
                // button or the back key is used.
                FirstDialog.this.dismiss();
                onTwoClick.onClick_1();
            }
        });


        findViewById(R.id.clikc_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirstDialog.this.dismiss();

                onTwoClick.onClick_2();
            }
        });

        // Order matters here: setCanceledOnTouchOutside(true) also turns cancelable on, and the
        // later setCancelable(false) turns it off again, which blocks both outside taps and the
        // back key's default cancel.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);

        setCancelable(false);
    }


    /**
     * Builds the text, marks two ranges as links and installs the result on tv; the ranges are
     * fixed character offsets, so editing the wording before them moves the links onto other
     * characters.
     */
    public void XieYi(TextView tv){
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
        spannableStringBuilder1.append("1.您可以查看完整版《用户协议》和《隐私政策》以便于。以便于了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。\n" +
                "2、为实现服务安全及保证服务稳定，我们可能需要收集设备信息(AndroidID、DHCP、IME1、Mac地址、手机序列号、设备唯一识别码、系统版本、网络类型)、日志信息及其他必要信息;当您注册、登录时，我们将收集您的手机号或第三方账号(微信/QQ/抖音/Apple ID)信息;我们仅会根据产品或服务的的具体功能要求、收集必要的用户信息。\n" +
                "3、为满足为您提供服务的必要，我们需要向我们的关联公司、供应商、合作伙伴及其他第三方以委托或共享的方式提供您的部分信息。");
        //设置《用户协议》部分可点击及字体颜色
        spannableStringBuilder1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // The span covers offsets 10 to 16, end exclusive: "1." and eight more characters
                // take indices 0 to 9, so index 10 is the opening bracket and index 15 the closing
                // one, and exactly the bracketed user agreement title becomes the link.
                Activity_WebView_YuanSheng.newInstance(activity,"https://docs.example/article/用户协议.html","用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link text uses a colour resource with no underline, replacing the default link
                // look.
                ds.setColor(getContext().getResources().getColor(R.color.cFF6633));
                ds.setUnderlineText(false);
            }
        }, 10, 16, 0);

        //设置《隐私政策》部分可点击及字体颜色
        spannableStringBuilder1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Offsets 17 to 23 skip the single joining character at index 16 and cover the
                // bracketed privacy policy title.
                Activity_WebView_YuanSheng.newInstance(activity,"https://docs.example/article/隐私政策.html","隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.cFF6633));
                ds.setUnderlineText(false);
            }
        }, 17, 23, 0);


        //使链接部分可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod is what routes taps to the ClickableSpans; the highlight colour set
        // here is painted over a span while it is pressed.
        tv.setHighlightColor(ContextCompat.getColor(getContext(),R.color.c00000000));
        tv.setText(spannableStringBuilder1, TextView.BufferType.SPANNABLE);

    }


    public FirstDialog(Context context, String mg) {
        super(context, R.style.CENTER_Dialog);

        initView();
    }

    /**
     * Set only by the Activity constructor; the Context constructor leaves it null, and the spans
     * pass it to the web view launcher.
     */
    Activity activity;
    public FirstDialog(Activity context) {
        super(context, R.style.CENTER_Dialog);
        activity = context;
        initView();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back answers as the decline button does. Returning true consumes every key, not just back.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            this.dismiss();
            onTwoClick.onClick_2();
        }
        return true;
    }

}
