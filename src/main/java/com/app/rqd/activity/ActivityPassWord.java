/*
 * Runs a four-digit code screen in one of three modes, taken from the launch extra "type". Mode
 * "0" sets a new code, "1" checks the stored code before accepting a new one, and "2" only checks
 * the stored code. initView reads the mode and calls initAll to set the title and prompt. The code
 * view then reports each finished entry to SetPas, which either reveals the confirm button or
 * clears the entry. The confirm click saves the entry under the "password" key in MySP for modes
 * "0" and "1", and just closes the screen for mode "2".
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.app.rqd.base.BaseActivity;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.MySP;
import com.app.rqd.utils.ViewUtils;
import com.app.rqd.utils.Y_Toast;
import com.app.rqd.view.codeview2.CodeEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivityPasswordBinding;

public class ActivityPassWord extends BaseActivity<ActivityPasswordBinding> {

    String pageType = "";
    String code = "";

    /**
     * The type argument becomes the "type" extra that initView copies into pageType; only "0", "1"
     * and "2" select a mode.
     */
    public static void newInstance(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        Intent intent = new Intent(context, ActivityPassWord.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Set once mode "1" has matched the stored code; after that, the next finished entry is taken
     * as the new code instead of being compared.
     */
    boolean oldPasswordVerified = false;  // 标记旧密码是否已验证

    /**
     * Called with each finished entry. Example in mode "1": the stored value is "1234" and the
     * user enters "1234", so the prompt changes and the entry is cleared. The next entry, "5678",
     * only reveals the confirm button, and the confirm click then saves "5678".
     */
    public void SetPas(String code){
        if (pageType.equals("0")) {
            // 设置新密码
            binding.clickConfirm.setVisibility(View.VISIBLE);
        }

        if (pageType.equals("1")) {
            // 修改密码，先验证旧密码
            if (oldPasswordVerified) {
                // 已验证旧密码，显示确认按钮
                binding.clickConfirm.setVisibility(View.VISIBLE);
            } else {
                // 验证旧密码
                if (MySP.getString("password").equals(code)) {
                    binding.tvContent.setText("请输入密码");
                    binding.tvCode.clearCode();
                    oldPasswordVerified = true;
                } else {
                    binding.tvContent.setText("请输入原密码");  // 提示重新输入
                    binding.tvCode.clearCode();
                    Y_Toast.ToastOne("密码不正确");
                    oldPasswordVerified = false;
                }
            }
        }

        if (pageType.equals("2")) {
            if (MySP.getString("password").equals(code)) {
                binding.clickConfirm.setVisibility(View.VISIBLE);
            } else {
                binding.tvContent.setText("请输入密码");
                binding.tvCode.clearCode();
                Y_Toast.ToastOne("密码不正确");
                binding.clickConfirm.setVisibility(View.GONE);
            }
        }
    }


    public  void initAll(){

        // Clears the entry and the verification flag, so a mode "1" page always starts by asking
        // for the existing code.
        code = "";
        oldPasswordVerified = false;  // 重置验证状态
        if (pageType.equals("0")){
            binding.tvTitle.setText("设置新密码");
            binding.tvContent.setText("请输入密码");
        }
        if (pageType.equals("1")){
            binding.tvTitle.setText("修改密码");
            binding.tvContent.setText("请输入原密码");
        }
        if (pageType.equals("2")){
            binding.tvTitle.setText("密码");
            binding.tvContent.setText("请输入密码");
        }



    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageType.equals("0")||pageType.equals("1")){
                    // Saves only when the trimmed entry has exactly four characters. The
                    // two-second delay lets the toast show before the screen closes.
                    if (binding.tvCode.getText().toString().trim().length()==4){
                        MySP.SetString("password",""+ binding.tvCode.getText().toString());
                        Y_Toast.ToastOne("设置密码成功");
                        binding.clickConfirm.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },2000);
                    }else {
                        Y_Toast.ToastOne("请输入4位验证码");

                    }
                }
                if (pageType.equals("2")){
                    finish();
                }


            }
        });
        binding.clickBack.setOnClickListener(v -> finish());
        binding.tvCode.setOnCodeInputCompletedListener(new CodeEditText.OnCodeInputCompletedListener() {
            @Override
            public void onCodeCompleted(String s) {
                SetPas(s);
                LogE.LogCs("输入完成A" + binding.tvCode.getText().toString());
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        if (getIntent() != null) {
            pageType = getIntent().getStringExtra("type");
            initAll();
        }

        ViewUtils.topMaragin(ActivityPassWord.this, binding.toolbar);
    }



    @Override
    protected ActivityPasswordBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityPasswordBinding.inflate(layoutInflater);
    }

}
