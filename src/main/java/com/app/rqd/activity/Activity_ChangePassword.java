/*
 * Provides a password change screen: initView styles the status bar and toolbar, and initEvent
 * wires the back button to finish and the confirm button to cpmformpass. cpmformpass checks the
 * three input fields, then posts the old and new password and reacts to the failure, error and
 * success callbacks. The loading dialog shown before the request is closed in each callback.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.app.rqd.base.BaseActivity;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.ViewUtils;
import com.app.rqd.utils.Y_Toast;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivityChangepasswordBinding;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ChangePassword extends BaseActivity<ActivityChangepasswordBinding> {


    /**
     * Starts the screen from any Context; the bundle is empty, so the activity needs no input
     * extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, Activity_ChangePassword.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    /**
     * Checks run in the order old, new, repeat, then match, and stop at the first failure so only
     * one toast shows. Values are trimmed, so "abc " matches "abc" and whitespace-only input
     * counts as empty.
     */
    public void cpmformpass(){
        if (binding.etOldpass.getText().toString().trim().isEmpty()) {
            Y_Toast.ToastOne("请输入旧密码");
            return;
        }
        if (binding.etNewpass.getText().toString().trim().isEmpty()) {
            Y_Toast.ToastOne("请输入新密码");
            return;
        }
        if (binding.etMewpass2.getText().toString().trim().isEmpty()) {
            Y_Toast.ToastOne("请再次输入新密码");
            return;
        }
        if (!binding.etNewpass.getText().toString().trim().equals( binding.etMewpass2.getText().toString().trim())) {
            Y_Toast.ToastOne("两次新密码不一致，请确认后再提交");
            return;
        }
        LogE.LogCs("修改密码");

        ShowLoadDialog();
        HashMap map = new HashMap<>();
        // Only the old and new passwords are sent; the repeat field serves just the local match
        // check.
        map.put("oldPassword", ""+binding.etOldpass.getText().toString().trim());
        map.put("password", ""+binding.etNewpass.getText().toString().trim());
        String url = "https://javaapi.backend.example/app-api/user/update";
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            // A network failure only closes the dialog with no message, so the user stays on the
            // screen and can retry.
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            // Shows the server's msg field; if the body is not JSON or has no msg, the exception
            // is printed and no toast appears.
            @Override
            public void Errordata(String backData) {

                DismissLoadDialog();

                try {
                    JSONObject jsonObject = new JSONObject(backData);
                    Y_Toast.ToastOne(""+jsonObject.getString("msg"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DismissLoadDialog();

            }

            // On success the activity finishes and returns to whichever screen opened it.
            @Override
            public void onResponse(String backData) {
                LogE.LogCs("登录  " + backData);
                 Y_Toast.ToastOne("修改成功");
                 DismissLoadDialog();
                 finish();


            }
        });
    }


    @Override
    protected ActivityChangepasswordBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityChangepasswordBinding.inflate(layoutInflater);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.clickConfirmpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpmformpass();
            }
        });
    }

    @Override
    public void initView() {
        // Light status bar icons (dark font off); the toolbar margin is then adjusted after this
        // styling is applied.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ViewUtils.topMaragin(Activity_ChangePassword.this, binding.toolbar);
        binding.tvTitle.setText("修改密码");

    }
}
