/*
 * Lets the user pick a withdrawal amount option and request a payout after a rewarded ad. initData
 * loads the coin balance into myAmount and the option list into a three-column grid, preselecting
 * the first option and its coin cost in haveAmount; tapping an option replaces both. The withdraw
 * button checks myAmount against haveAmount, then either shows a rewarded ad or asks ADInit to
 * load one. The withdrawal request itself is sent only when a value arrives on the LiveDataBus
 * channel "申请提现". Every outcome of that request calls initData again, which refreshes the balance
 * and resets the selection to the first option.
 */
package com.app.rqd.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.rqd.ADInit;
import com.app.rqd.Contents;
import com.app.rqd.adapter.Adapter_TiXianXiangQing;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.EntryByType;
import com.app.rqd.entry.EntryUserAmout;
import com.app.rqd.eventbus.LiveDataBus;
import com.app.rqd.fragment.main.FuLiModel;
import com.app.rqd.inter.DialogListener;
import com.app.rqd.okhttp.APIListener;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.DialogUtils;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.RQD_Utils;
import com.app.rqd.utils.ViewUtils;
import com.app.rqd.utils.Y_Toast;
import com.example.m_taku.MTKinitAD;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.meldemex.resoullq.databinding.ActivityTixianxiangqingBinding;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_TIXianXiangQing  extends BaseActivity<ActivityTixianxiangqingBinding> {

    public int myAmount=0;//自己的金币数
    /**
     * Both amounts start at 0 and are compared in clickWithdrawal, so they matter only once
     * ApIGood and APIByType have filled them.
     */
    public int haveAmount =0;//提现对应的金币数



    /**
     * 打开页面入口
     * @param mContext
     */
    public static void newInstance(Context mContext){
        // Opens the page only when FastClick.isFastClick() returns true; the empty bundle adds no
        // extras.
        if (!FastClick.isFastClick()) return;
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, Activity_TIXianXiangQing.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }



    public void APIByType(){
        /**
         *
         *传递参数
         */
        HashMap<String, String> parms = new HashMap<>();
        parms.put("type","12");

        OkhttpUtil.okHttpPost("https://api.example/app-api/dictionary/get-item-by-type", parms, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 金币提现 报错 "+e.toString());
            }

            @Override
            public void Errordata( String s) {
                LogE.LogCs("接口 金币提现 失败 "+s);
                try {
                    JSONObject data=new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(String s) {
                LogE.LogCs("接口 金币提现 成功 "+s);
                // Stored in typeEntry. An empty record list returns before the selection or the
                // adapter change, so the previous selection stays.
                typeEntry= gson.fromJson(s, EntryByType.class);
                if(typeEntry.getData().getRecords().isEmpty()) return;

                // Resets the selection to the first option on every list load, including the
                // reloads after a withdrawal request.
                selectedRecord=typeEntry.getData().getRecords().get(0);

                // The option's value string is its coin cost, converted by RQD_Utils.stringToInt
                // with 0 as the second argument.
                haveAmount = RQD_Utils.stringToInt(selectedRecord.getValue(),0);
                withdrawAdapter.setMList(typeEntry.getData().getRecords());


            }
        });
    }

    public void APIWithdrawal(){
        HashMap<String, String> map=new HashMap<String, String>();
        // Only the id of the selected option is sent: the record set by the last item tap or the
        // first record from the last list load.
        map.put("moneyConfigId",selectedRecord.getId()+"");



        OkhttpUtil.okHttpPost("https://api.example/app-api/wechat-pay/request-withdrawal", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 申请提现 报错 "+e.toString());
                // Reloads the balance and options after any outcome of the request.
                initData();
            }

            @Override
            public void Errordata( String s) {
                LogE.LogCs("接口 申请提现 失败 "+s);
                initData();
                try {
                    JSONObject data=new JSONObject(s);
                    // Shows the msg field of the error reply; a body that is not JSON only prints
                    // the stack trace.
                    Y_Toast.ToastOne(data.get("msg")+"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(String s) {
                LogE.LogCs("接口 申请提现 成功 "+s);
                // The confirm callback adds nothing beyond the adapter's default behaviour.
                DialogUtils.showTiJiaoOK("申请提现成功","审核中,请耐心等待...",new DialogListener.DialogAdapter() {
                    @Override
                    public void onClick1(String remarks) {
                        super.onClick1(remarks);
                    }
                });
                initData();


            }
        });
    }

    /**
     * Posts type 12 to the card page endpoint; every outcome is only logged.
     */
    public void APIhiFuBaoCard(){
        /**
         *
         *传递参数
         */
        HashMap<String, String> parms = new HashMap<>();
        parms.put("type","12");

        OkhttpUtil.okHttpPost("https://api.example/app-api/card/get-page", parms, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 绑定支付数据 报错 "+e.toString());
            }

            @Override
            public void Errordata( String s) {
                LogE.LogCs("接口 绑定支付数据 失败 "+s);
                try {
                    JSONObject data=new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(String s) {
                LogE.LogCs("接口 绑定支付数据 成功 "+s);

            }
        });
    }

    public void ApIGood(){
        FuLiModel.API_GoldDetail(new APIListener.APIAdapter<EntryUserAmout>() {
            @Override
            public void onErrordata( String str,String code) {
                super.onErrordata(str,code);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse( EntryUserAmout entry ,String str,String code) {
                super.onResponse(entry,str,code);

                // The usable amount string is shown as is and also parsed into myAmount for the
                // balance check in clickWithdrawal.
                binding.tvMoney.setText(entry.getData().getUsableAmount());
                myAmount=RQD_Utils.stringToInt(entry.getData().getUsableAmount(),0);
                binding.RmbAmount.setText("约"+entry.getData().getRmbAmount() + "元");

            }
        });
    }

    Adapter_TiXianXiangQing withdrawAdapter;
    /**
     * Starts as an empty record, so APIWithdrawal has an object to read before the list has
     * loaded.
     */
    EntryByType.DataDTO.RecordsDTO selectedRecord=new EntryByType.DataDTO.RecordsDTO();
    EntryByType typeEntry =new EntryByType();

    public void clickWithdrawal(){
        if(!FastClick.isFastClick())return;

        // Example: a balance of 1500 with an option costing 3000 shows the not-enough-coins toast
        // and stops; equal amounts pass.
        if(myAmount<haveAmount){
            Y_Toast.ToastOne( "当前金币数不够");
            return;
        }
        WaitDialog.show("加载中...");
        // Tags the pending reward as a withdrawal request; the same string names the LiveDataBus
        // channel observed in initEvent.
        Contents.currentJiLiType = "申请提现";
        // When Contents.goldNum is above -1, the wait dialog closes and MTKinitAD.showJiLi is
        // called at once; otherwise ADInit.API_getJiLi is called with the dialog still showing.
        if(Contents.goldNum>-1){
            WaitDialog.dismiss();
            MTKinitAD.showJiLi(this);
        }else{
            ADInit.API_getJiLi(this,0,"激励-二次加载");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches the balance and the option list independently, so their callbacks may finish in
        // either order.
        ApIGood();
        APIByType();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickBack.setOnClickListener(view -> {
            finish();
        });
        binding.clickTixian.setOnClickListener(view -> {
            clickWithdrawal();
        });
        binding.clickTiXianSave.setOnClickListener(view -> Activity_TiXianSave.newInstance(this));

        // Each value received on this channel sends one withdrawal request for the current
        // selection; the string value itself is not read.
        LiveDataBus.getInstance().<String>getChannel("申请提现").observeSingle(this,new Observer<String>() {
            @Override
            public void onChanged(String s) {
                APIWithdrawal();
            }
        });
    }





    @Override
    public void initView()
    {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewUtils.topMaragin(this,binding.toolbar);

        // Three options per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        binding.recyTixianList.setLayoutManager(layoutManager);
        withdrawAdapter = new Adapter_TiXianXiangQing(this);
        binding.recyTixianList.setAdapter(withdrawAdapter);
        // A tap updates both the record that APIWithdrawal sends and the cost that clickWithdrawal
        // checks.
        withdrawAdapter.setonItemClick((position, dto) -> {
            selectedRecord=dto;
            haveAmount = RQD_Utils.stringToInt(selectedRecord.getValue(),0);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected ActivityTixianxiangqingBinding inflateBinding(LayoutInflater inflater) {
        return ActivityTixianxiangqingBinding.inflate(inflater);
    }
}
