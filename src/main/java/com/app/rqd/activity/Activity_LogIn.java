/*
 * Runs the WeChat sign-in flow. The user must first tick the agreement box; LoginWx then starts
 * the WeChat authorization screen, and whatever string arrives on the "WXLogin" LiveDataBus
 * channel goes to goWXLogin as the code. A successful login is saved by inSetData (token, name and
 * an isLogin flag in MTKXXKV), and API_UsrIndex then fetches the profile into Contents.userInfo,
 * broadcasts "UserLogin" and, one second later, finishes with RESULT_OK. Each network step shows
 * the loading dialog and dismisses it in every callback. onDestroy cancels the pending finish and
 * posts the stored token on "ensureLogin".
 */
package com.app.rqd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;

import com.app.rqd.Contents;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.EntryUserInfo;
import com.app.rqd.entry.UserInfo;
import com.app.rqd.eventbus.LiveDataBus;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.ViewUtils;
import com.app.rqd.utils.Y_Toast;
import com.app.rqd.view.Tow_Button_Dialog;
import com.example.m_taku.utlis.MTKXXKV;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.databinding.ActivityLoginBinding;
import com.meldemex.resoullq.wxapi.WXEntryActivity;
import com.meldemex.resoullq.wxapi.WxBusiness;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_LogIn extends BaseActivity<ActivityLoginBinding> {

    /**
     * Whether the agreement box is ticked. Both the box and its label toggle it, and login starts
     * directly only while it is true.
     */
    public boolean isSelect = false;
    private boolean isCountDown = false;
    /**
     * Main-thread handler for the delayed setResult/finish in API_UsrIndex; onDestroy clears its
     * queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Plain start with an empty extras bundle. There is no fast-click guard, and no result is
     * delivered to the caller.
     */
    public static void newInstance(Context mContext) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, Activity_LogIn.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Launching through the launcher lets the caller receive the RESULT_OK that is set after a
     * successful profile fetch. Nothing is launched when FastClick.isFastClick() returns false.
     */
    public static void newInstanceResult(Context mContext, ActivityResultLauncher<Intent> launcher) {
        if (FastClick.isFastClick()) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(mContext, Activity_LogIn.class);
            intent.putExtras(bundle);
            launcher.launch(intent);
        }
    }


    @Override
    protected ActivityLoginBinding inflateBinding(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }


    @Override
    public void initView() {
        //设置 true 或 false 来改变状态栏字体颜色为黑色或者为白色
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        ViewUtils.topMaragin(this, binding.toolbar);
        binding.tvTitle.setText("登录");
    }


    @Override
    protected void initEvent() {
        super.initEvent();

        // Any string posted on this channel is treated as the WeChat authorization code and sent
        // straight to the login API.
        LiveDataBus.getInstance().<String>getChannel("WXLogin").observeSingle(this,s -> {
            goWXLogin(s);
        });

        binding.clickBack.setOnClickListener(v -> finish());

        // 用户协议
        binding.tvYongHu.setOnClickListener(v -> {
            Activity_WebView_YuanSheng.newInstance(Activity_LogIn.this, "https://docs.example/article/用户协议.html", "用户协议");
        });
        // 隐私政策
        binding.tvYinsi.setOnClickListener(v -> {
            Activity_WebView_YuanSheng.newInstance(Activity_LogIn.this, "https://docs.example/article/隐私政策.html", "隐私政策");
        });

        // The box and its label flip the same flag and swap the same image, so these two listeners
        // must stay identical.
        binding.ivSelected.setOnClickListener(v -> {
            if (!isSelect) {
                isSelect = true;
                binding.ivSelected.setBackgroundResource(R.mipmap.selected);
            } else {
                isSelect = false;
                binding.ivSelected.setBackgroundResource(R.mipmap.unselected);
            }
        });
        binding.ivSelectedTv.setOnClickListener(v -> {
            if (!isSelect) {
                isSelect = true;
                binding.ivSelected.setBackgroundResource(R.mipmap.selected);
            } else {
                isSelect = false;
                binding.ivSelected.setBackgroundResource(R.mipmap.unselected);
            }
        });

        binding.clickLoginWX.setOnClickListener(v -> {
            LoginWx();
        });

    }

    /**
     * Without consent, a toast is shown and the two-button dialog is set up: its first button
     * ticks the box and starts authorization, and its second does nothing. The early return keeps
     * authorization from starting until consent is given.
     */
    public void LoginWx() {
        if (!isSelect) {
            Y_Toast.ToastOne("请先同意协议");

            tow_button_dialog.set_String("确认勾选登录", "登录", "取消");
            tow_button_dialog.setOnTwoClick(new Tow_Button_Dialog.TwoClick() {
                @Override
                public void onClick_1() {
                    isSelect = true;
                    binding.ivSelected.setBackgroundResource(R.mipmap.selected);
                    WXEntryActivity.Companion.start(Activity_LogIn.this, new WxBusiness.Login(Contents.WXAPPID));
                }

                @Override
                public void onClick_2() {

                }
            });

            return;
        }

    //  直接点击图标跳转微信授权
        WXEntryActivity.Companion.start(Activity_LogIn.this, new WxBusiness.Login(Contents.WXAPPID));

    }

    /**
     * Posts the code as "name" with loginType "3"; concatenating with "" turns a null code into
     * the text "null". On success the body goes to inSetData, a transport failure shows a fixed
     * message, and Errordata shows the server's "msg".
     */
    public void goWXLogin(String  code) {
        LogE.LogCs("登录方法");
        ShowLoadDialog();
        Map<String, String> map = new HashMap<String, String>();

        map.put("name", "" + code);
        map.put("loginType", "3");

        OkhttpUtil.okHttpPost("https://api.example/app-api/user/login", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                Y_Toast.ToastOne( "微信登录失败");
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("登录   " + response);
                inSetData(response);
            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
                try {

                    // getString throws when the body is not JSON or has no "msg", so either case
                    // falls back to the fixed failure toast.
                    JSONObject object = new JSONObject(data);
                    Y_Toast.ToastOne(object.getString("msg") + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Y_Toast.ToastOne(   "微信登录失败");
                }

                DismissLoadDialog();
            }
        });

    }


    /**
     * The session is stored before the profile is fetched, so the token is already in MTKXXKV when
     * API_UsrIndex runs. "isLogin" is kept as the string "true".
     */
    public void inSetData(String response) {


        UserInfo item = gson.fromJson(response, UserInfo.class);

        MTKXXKV.XXSetString("token", item.getData().getToken());
        MTKXXKV.XXSetString("name", item.getData().getName());
        MTKXXKV.XXSetString("isLogin", "true");

        // 获取用户信息
        API_UsrIndex();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages cancels the one-second setResult/finish if the screen closes
        // first; the caller then gets no RESULT_OK.
        mHandler.removeCallbacksAndMessages(null);


        // Sent on every close, whether or not login succeeded. The value is whatever token is
        // stored at that moment, which is empty after a rejected profile fetch.
        LiveDataBus.getInstance().sendEvent("ensureLogin", MTKXXKV.XXGetString("token"));
    }


    /**
     * 获取 用户详细信息
     */
    public void API_UsrIndex() {
        LogE.LogCs("登录方法");

        ShowLoadDialog();
        Map<String, String> map = new HashMap<String, String>();

        OkhttpUtil.okHttpPost("https://api.example/app-api/user/info", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

                DismissLoadDialog();

            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogE("获取用户信息 " + response);

                Y_Toast.ToastOne("登录成功");

                // Contents.userInfo is filled before "UserLogin" is sent, so listeners reacting to
                // that event see the new profile.
                Contents.userInfo = gson.fromJson(response, EntryUserInfo.class);
                LiveDataBus.getInstance().sendEvent("UserLogin", "");

                // The result and finish run 1000 ms later on mHandler, which lets onDestroy cancel
                // them.
                mHandler.postDelayed(() -> {
                    Intent intent = new Intent();
                    intent.putExtra("key_message", "从TargetActivity返回的消息");
                    intent.putExtra("key_code", 200);
                    setResult(Activity.RESULT_OK, intent);

                    finish();
                }, 1000);
            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
                // A rejected profile request undoes the session saved by inSetData: the token
                // becomes empty and isLogin becomes "false", while the stored name is left in
                // place.
                MTKXXKV.XXSetString("token", "");
                MTKXXKV.XXSetString("isLogin", "false");
                try {
                    JSONObject object = new JSONObject(data);
                    Y_Toast.ToastOne(object.getString("msg") + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Y_Toast.ToastOne("微信登录失败");
                }
                DismissLoadDialog();

            }
        });

    }

}
