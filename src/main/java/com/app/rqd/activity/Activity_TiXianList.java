/*
 * Shows the user's withdrawal history in a vertical list. initView builds the list and its
 * adapter, and initData fetches the records through FuLiModel.API_WithdrawList and hands them to
 * the adapter. The response handler therefore relies on initView having created
 * withdrawListAdapter first. The back button only finishes the page.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.rqd.adapter.Adapter_TiXianList;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.Entry_WithDrawList;
import com.app.rqd.fragment.main.FuLiModel;
import com.app.rqd.okhttp.APIListener;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivityTixianlistBinding;

public class Activity_TiXianList extends BaseActivity<ActivityTixianlistBinding> {





    /**
     * 打开页面入口
     * @param mContext
     */
    public static void newInstance(Context mContext){
        // Launches only when FastClick.isFastClick() returns true; the empty bundle adds no
        // extras.
        if (!FastClick.isFastClick()) return;
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, Activity_TiXianList.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }



    public void APIWithdrawList(){
        FuLiModel.API_WithdrawList(new APIListener.APIAdapter<Entry_WithDrawList>() {
            @Override
            public void onErrordata( String str,String code) {
                // Error replies are left to the adapter's default handling, so the list keeps
                // whatever it showed before.
                super.onErrordata(str,code);
            }

            @Override
            public void onResponse( Entry_WithDrawList entry ,String str,String code) {
                super.onResponse(entry,str,code);
                // Replaces the adapter's whole list with the returned records.
                withdrawListAdapter.setMList(entry.getData().getRecords());
            }
        });
    }



    Adapter_TiXianList withdrawListAdapter;


    @Override
    protected void initData() {
        super.initData();
        APIWithdrawList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.clickBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewUtils.topMaragin(this,binding.toolbar);
        // The title is set in code rather than taken from the layout.
        binding.tvTitle.setText("提现明细");


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyTixianList.setLayoutManager(layoutManager);
        withdrawListAdapter = new Adapter_TiXianList(this);
        binding.recyTixianList.setAdapter(withdrawListAdapter);
        // Item taps are registered but do nothing.
        withdrawListAdapter.setonItemClick((position, dto) -> {
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected ActivityTixianlistBinding inflateBinding(LayoutInflater inflater) {
        return ActivityTixianlistBinding.inflate(inflater);
    }
}
