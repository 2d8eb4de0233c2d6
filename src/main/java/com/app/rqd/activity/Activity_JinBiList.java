/*
 * Lists gold coin records fetched from the server. initView sets up the RecyclerView with an
 * Adapter_JinBiList, and initData sends a POST with no parameters. A successful response is parsed
 * into Eentry_JinBiList and its records are handed to the adapter; failures are only logged. The
 * adapter field must already be set in initView when the response arrives.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.rqd.adapter.Adapter_JinBiList;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.Eentry_JinBiList;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.JsonParser;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivityJinbilistBinding;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_JinBiList extends BaseActivity<ActivityJinbilistBinding> {

    public static void newInstance(Context context) {

        // Drops the launch when FastClick.isFastClick returns false, as the about and test screens
        // also do.
        if (!FastClick.isFastClick()){  // 是否双击
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, Activity_JinBiList.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



    /**
     * Created in initView and read in the network callback, which replaces the adapter's whole
     * list with the parsed records each time.
     */
    Adapter_JinBiList adapter ;


    public void API_GetActivity(){
        String url = "https://javaapi.backend.example/app-api/my-gold/get-page";
        // The map is empty, so no page or filter parameters are sent.
        HashMap map = new HashMap<>();
        OkhttpUtil.okHttpPost(url,map , new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 金币记录 报错 "+e.toString());
            }

            @Override
            public void Errordata(String backData) {
                LogE.LogCs("接口 金币记录 失败 "+backData);
                // The parsed object is never used; a body that is not JSON only prints a stack
                // trace.
                try {
                    JSONObject jsonObject = new JSONObject(backData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(String backData) {
                LogE.LogCs("接口 金币记录 成功 "+backData);

                // JsonParser maps the raw body onto Eentry_JinBiList; getData().getRecords() is
                // the list the adapter displays.
                Eentry_JinBiList bean = JsonParser.parse(backData, Eentry_JinBiList.class);

                adapter.setMList(bean.getData().getRecords());


            }
        });
    }

    @Override
    protected void initData() {
        super.initData();



       API_GetActivity();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickBack.setOnClickListener(v ->{
            finish();

        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ViewUtils.topMaragin(Activity_JinBiList.this, binding.toolbar);
        binding.tvTitle.setText("金币明细");

        LinearLayoutManager layoutManager = new LinearLayoutManager(Activity_JinBiList.this);
        binding.recyJinBiList.setLayoutManager(layoutManager);
        adapter = new Adapter_JinBiList(Activity_JinBiList.this);
        binding.recyJinBiList.setAdapter(adapter);
        // The listener receives a type and an item but ignores both, so tapping a row has no
        // effect on this screen.
        adapter.setonItemClick((type, dto) -> {

        });

    }

    @Override
    protected ActivityJinbilistBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityJinbilistBinding.inflate(layoutInflater);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
