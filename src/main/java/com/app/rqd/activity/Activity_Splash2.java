/*
 * Shows a series of splash ads and then closes itself. initView asks the server for the list of
 * splash ad positions. A network failure, an error reply, a null parse result or an empty record
 * list finishes the activity at once. Otherwise the records go into adRecords and are loaded one
 * at a time through loadKaiPing, with adIndex as the shared cursor the ad callbacks advance and
 * adCount as the end mark. After a load error or an ad close, the next position is loaded 4
 * seconds later on the main thread, and the activity finishes once adIndex reaches adCount.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.app.rqd.ADInit;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.ADList_Entry;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.LogE;
import com.example.m_taku.MTKAdListener;
import com.example.m_taku.MTKinitAD;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.RqdActivitySplash2Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Activity_Splash2 extends BaseActivity<RqdActivitySplash2Binding> {

    /**
     * Ad position records from the server, in the order they are tried; replaced on each
     * successful list response.
     */
    List<ADList_Entry.DataDTO.RecordsDTO> adRecords=new ArrayList<>();
    /**
     * Cursor into adRecords, advanced by one in the load-success and load-error callbacks. Each
     * delayed reload reads it when it runs, so the reload uses its value at that moment, not the
     * value when it was posted.
     */
    int adIndex=0;
    /**
     * Number of records, fixed when the list arrives; adIndex equal to adCount means every
     * position has been tried.
     */
    int adCount=0;

    /**
     * Ends the splash flow by finishing this activity; it does not start another screen itself.
     */
    private void jumpMainActivity(){
        LogE.LogCs("广告 jumpMainActivity 事件");
        finish();
    }

    /**
     * 不允许返回键
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        LogE.LogCs("广告 onPause 事件");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogE.LogCs("广告 onResume 事件");
    }

    /**
     * 打开页面入口
     * @param mContext
     */
    public static void newInstance(Context mContext){
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, Activity_Splash2.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public  void API_GuangGaoWeiList(){
        LogE.LogCs("获取多个广告位");
        Map<String, String> param = new HashMap<>();
        param.put("scene", "500");//500 开屏
        OkhttpUtil.okHttpPost("https://api.example/app-api/advertise-position/search", param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                jumpMainActivity();
            }

            @Override
            public void Errordata( String s) {
                jumpMainActivity();
            }

            @Override
            public void onResponse(String response) {
                // The reply can arrive after the screen is gone; returning here keeps the ad chain
                // from starting on a destroyed activity.
                if (Activity_Splash2.this.isDestroyed())return;
                LogE.LogCs("启动页 获取广告位  "+ response);
                ADList_Entry entry = new ADList_Entry();
                entry= gson.fromJson(response, ADList_Entry.class);
                if(entry==null||entry.getData().getRecords().isEmpty()){
                    jumpMainActivity();
                }else{
                    adRecords=entry.getData().getRecords();
                    adIndex=0;
                    adCount = adRecords.size();
                    // Starts the chain with the first record: its positionId goes to the ad
                    // wrapper, and its id is sent as advertisePositionId in the local params.
                    loadKaiPing(adRecords.get(adIndex).getPositionId(),adRecords.get(adIndex).getId()+"");
                }
            }
        });
    }


    public void InitAll(){
        API_GuangGaoWeiList();
    }

    @Override
    public void initView() {
        // Sets light status bar icons before the ad list request starts.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        InitAll();
    }

    @Override
    protected RqdActivitySplash2Binding inflateBinding(LayoutInflater inflater) {
        return RqdActivitySplash2Binding.inflate(inflater);
    }

    public void  loadKaiPing(String taKuPositionId,String advertisePositionId){

        // Guards both the first call and the delayed reloads, which may fire after the activity is
        // destroyed.
        if(isDestroyed())return;
        Map<String, String> localParams = new HashMap<>();
        localParams.put("advertisePositionId",advertisePositionId);
        MTKinitAD.initKaiPing(this,taKuPositionId,binding.adContainer,0,"首页开屏", localParams, new MTKAdListener.AdAdapter() {
            @Override
            public void onAdLoadSuccess( ATAdInfo atAdInfo,String scene,String platformPositionKey,Map<String,String> localParams) {
                super.onAdLoadSuccess(atAdInfo, scene,platformPositionKey,localParams);

                // Success only moves the cursor; the next load waits for onAdClosed. Example with
                // three records: index 0 loads, adIndex becomes 1, and closing that ad schedules
                // record 1.
                adIndex++;
                LogE.LogE("广告 "+  "启动页  " + "开屏加载成功  scene "+scene+"   scene "+platformPositionKey +"   "+localParams);
            }

            /**
             * 加载失败时延迟加载下一个广告位，全部失败则退出
             */
            @Override
            public void onAdLoadError(AdError adError,String scene,String platformPositionKey,Map<String,String> localParams) {
                super.onAdLoadError(adError,scene,platformPositionKey,localParams);

                // Moves past the failed position, then either schedules the next one or finishes.
                // With adCount 2, a failure at index 1 makes adIndex 2, so nothing is posted and
                // the activity finishes.
                adIndex++;
                if(adIndex<adCount)
                mHandler.postDelayed(() -> {
                    loadKaiPing(adRecords.get(adIndex).getPositionId(),adRecords.get(adIndex).getId()+"");
                }, 4000);

                if(adIndex==adCount){
                    jumpMainActivity();
                }


                LogE.LogE("广告 "+  "启动页  " + "开屏加载失败  scene "+scene+"   scene "+platformPositionKey +"   "+localParams);
            }

            @Override
            public void onAdShown(ATAdInfo atAdInfo,String scene,String platformPositionKey,Map<String,String> localParams) {
                super.onAdShown(atAdInfo, scene,platformPositionKey,localParams);

                LogE.LogE("广告 "+  "启动页  " + "开屏展示  scene "+scene+"   scene "+platformPositionKey +"   "+localParams);
            }

            @Override
            public void onAdClosed(ATAdInfo atAdInfo,String scene,String platformPositionKey,Map<String,String> localParams) {
                super.onAdClosed(atAdInfo, scene,platformPositionKey,localParams);

                LogE.LogE("广告 "+  "启动页  " + "开屏关闭  scene "+scene+"   scene "+platformPositionKey +"   "+localParams);
                // adIndex was already advanced when this ad loaded, so this schedules the
                // following record or, after the last one, finishes. With three records, adIndex
                // is 3 after the third ad closes, equal to adCount, so the activity finishes.
                if(adIndex<adCount)
                mHandler.postDelayed(() -> {
                    loadKaiPing(adRecords.get(adIndex).getPositionId(),adRecords.get(adIndex).getId()+"");
                }, 4000);
                if(adIndex==adCount){
                    jumpMainActivity();
                }
                // Reports the closed ad by forwarding the callback's localParams to
                // ADInit.APIAdUpload.
                ADInit.APIAdUpload(localParams);
            }



        });
    }

    /**
     * Handler on the main looper, so the 4000 ms delayed loadKaiPing calls run on the UI thread.
     * It is declared after its uses but is set when the instance is created.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


}
