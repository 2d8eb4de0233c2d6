/*
 * Runs a search screen. The user types a query and starts it with the toolbar search button, the
 * keyboard's search action or the Enter key, and each of these calls API_WithdrawList. That method
 * posts the trimmed text as the "query" form field through OkhttpUtil. A successful reply is
 * parsed into EntryEsarch, and its web-page results are handed to Adapter_Esarch, which redraws
 * the RecyclerView. Tapping a row opens Activity_WebView with that result's full url.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.rqd.adapter.Adapter_Esarch;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.EntryEsarch;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.JsonParser;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivityEsarchBinding;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Esarch extends BaseActivity<ActivityEsarchBinding> {

    /**
     * Starts this screen with an empty extras bundle; it returns without starting anything when
     * FastClick.isFastClick() returns false.
     */
    public static void newInstance(Context context) {
        if (!FastClick.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, Activity_Esarch.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewUtils.topMaragin(this, binding.toolbar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyEsarchList.setLayoutManager(linearLayoutManager);
        adapter = new Adapter_Esarch(this);
        binding.recyEsarchList.setAdapter(adapter);
        //点击列表
        adapter.setonItemClick(new Adapter_Esarch.onItemClick() {
            @Override
            public void onItemClick(int position, EntryEsarch.DataDTO.WebPagesDTO.ValueDTO dto) {
                // Opens the result's full url, not the host text the row displays, and passes an
                // empty second argument.
                Activity_WebView.newInstance(Activity_Esarch.this, dto.getUrl(), "");
            }
        });
        // Registers the keyboard trigger here; the toolbar button trigger is set separately in
        // initEvent.
        initSearchListener();
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickBack.setOnClickListener(view -> finish());
        // The button and the keyboard action both end in the same request method, so a change to
        // the request covers both.
        binding.clickEsearch.setOnClickListener(view -> API_WithdrawList());
    }

    /**
     * Created in initView and filled only from onResponse; entry holds the last parsed reply and
     * is overwritten by each successful search.
     */
    Adapter_Esarch adapter;
    EntryEsarch entry;

    public void API_WithdrawList() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The text is trimmed, so surrounding spaces are not sent; an empty field still sends an
        // empty query.
        map.put("query", binding.etEsarch.getText().toString().trim());

        OkhttpUtil.okHttpPost("https://javaapi.example/search-api/browser/search", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 提现记录 报错 " + e.toString());
            }

            @Override
            public void Errordata(String response) {
                LogE.LogCs("接口 提现记录 失败 " + response);
                try {
                    JSONObject json = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 提现记录 成功 " + response);
                // Parses the whole body into EntryEsarch, then hands data.webPages.value straight
                // to the adapter, which replaces its list and redraws every row.
                entry = JsonParser.parse(response, EntryEsarch.class);
                adapter.setMList(entry.getData().getWebPages().getValue());
            }
        });
    }


    @Override
    protected ActivityEsarchBinding inflateBinding(LayoutInflater inflater) {
        return ActivityEsarchBinding.inflate(inflater);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initSearchListener() {
        binding.etEsarch.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSearch = actionId == EditorInfo.IME_ACTION_SEARCH;
            // event is null for plain IME actions, so it is checked first; only key-down Enter
            // counts, so the matching key-up returns false and a single press starts one search
            // rather than two.
            boolean isEnter = event != null &&
                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                    event.getAction() == KeyEvent.ACTION_DOWN;

            // Returning true consumes the action; any other action falls through to the default
            // handling.
            if (isSearch || isEnter) {
                API_WithdrawList();
                return true;
            }
            return false;
        });
    }

}
