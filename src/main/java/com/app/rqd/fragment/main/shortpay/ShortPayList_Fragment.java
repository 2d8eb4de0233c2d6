/*
 * Shows one category of short plays as a paged three-column grid, fetched by POST with the page
 * and size in the query string. When a native ad is ready, it slips a full-width ad record in at
 * position 3. initParams reads index, name and type from the arguments that newInstance builds,
 * initView wires the grid, adapter and pull-to-refresh listeners, and GetData starts the first
 * load once. A refresh resets page to 1 and replaces items; a load-more bumps page first and
 * appends. The page, items, pageData and firstYuanSheng fields are shared by the response
 * callback, the ad insertion and the LiveDataBus observer.
 */
package com.app.rqd.fragment.main.shortpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.anythink.nativead.api.NativeAd;
import com.app.rqd.ADInit;
import com.app.rqd.Contents;
import com.app.rqd.activity.drama.DramaDetailActivity;
import com.app.rqd.activity.drama.helper.DramaInfoData;
import com.app.rqd.adapter.Adapter_ShortPay;
import com.app.rqd.base.BaseFragment;
import com.app.rqd.entry.Entry_ShortPayList;
import com.app.rqd.eventbus.LiveDataBus;
import com.app.rqd.okhttp.API;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.SimpleCountdown;
import com.app.rqd.utils.Y_Toast;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.FragmentShortpaylistBinding;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ShortPayList_Fragment extends BaseFragment<FragmentShortpaylistBinding> {

    /**
     * Position of this tab, read from the arguments with -1 when absent; the first-ad observer
     * acts only when it is 0.
     */
    private int index;
    /**
     * Decides which request key carries type: "热播" sends cornerMark, any other name sends
     * categoryTags.
     */
    private String name;
    private String type;
    /**
     * Set by GetData so the first load is sent at most once, however often GetData is called.
     */
    boolean requested = false;

    Adapter_ShortPay adapter ;
    /**
     * Becomes true once an ad record has been inserted or the ad channel has fired; after that the
     * observer in initEvent returns at once.
     */
    public boolean firstYuanSheng = false;

    Entry_ShortPayList pageData = new Entry_ShortPayList();
    List<Entry_ShortPayList.DataDTO.RecordsDTO> items = new ArrayList<>();
    // 默认 页数
    int page = 1;
    /**
     * Nine items fill three full rows of the three-column grid.
     */
    int pageSize = 9;

    /**
     * 创建 带参数的 实例
     */
    public static ShortPayList_Fragment newInstance(int index, String name, String type) {
        // The three values stored here are read back in initParams, which runs before initView and
        // any request.
        ShortPayList_Fragment newsFragment = new ShortPayList_Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("name", name);
        bundle.putString("type", type);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }


    /**
     * 获取 短剧列表
     * @param loadMore 是否 是 加载更多
     */
    public void API_Post_NewIndex(boolean loadMore) {

        // Runs on every load, first page or more, before the list request goes out.
        ADInit.API_geYuanSheng(getActivity());

        HashMap<String, String> params = new HashMap<>();
        if (name.equals("热播")){
            params.put("cornerMark", type);
        }else {
            params.put("categoryTags", type);
        }
        // The page goes into the URL, so the caller must set page before calling; for example,
        // page 2 gives current=2&size=9.
        OkhttpUtil.okHttpPost(API.API_ShortPayList + "?current=" + page + "&size=" + pageSize, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 视频 数据报错 " + e);
                // The failure paths step a load-more page back and stop the refresh and load-more
                // indicators, and the list keeps what it already shows.
                if (loadMore) page--;
                loadOK(false);

            }

            @Override
            public void Errordata(String errordata) {
                if (loadMore) page--;
                loadOK(false);
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 视频 数据成功1 " + response);
                // Replaces pageData on every success, so AddNativeAd below works on this
                // response's records.
                pageData = gson.fromJson(response, Entry_ShortPayList.class);
                // An empty page leaves items and the adapter untouched, but the indicators are
                // still stopped below.
                if (!pageData.getData().getRecords().isEmpty()){
                    // Runs before setListData so that an ad record put into the raw records is
                    // carried into the list built from them.
                    AddNativeAd();
                    // 如果是 加载更多
                    if (loadMore){
                        // Load-more appends the new page to the rows already shown.
                        items.addAll(pageData.setListData(pageData.getData().getRecords()));
                        adapter.setMList(items);
                    }else {
                        items.clear();
                        // A first page or refresh replaces the whole list with this page's rows.
                        items = pageData.setListData(pageData.getData().getRecords());
                        adapter.setMList(items);
                    }
                }
                // Always passes false, so this path never switches the footer to its no-more-data
                // state.
                loadOK(false);
            }
        });
    }

    /**
     * Inserts an ad record only when nativeType is 0, mATNative holds a ready ad and the page has
     * at least three records. With nine records the ad becomes the fourth entry, after the first
     * full row, giving ten. Its id is the current time in milliseconds. Because of the type Item2,
     * the grid lookup gives it all three columns. The Contents.YuanSheng countdown is resumed
     * afterwards.
     */
    public void AddNativeAd(){
        if (ADInit.nativeType != 0){
            return;
        }
        // 获取原生广告
        NativeAd nativeAd = ADInit.mATNative.getNativeAd();
        if (nativeAd == null) {
            LogE.LogCs("广告 没有数据，列表不去加载");
        } else {
            if (pageData.getData().getRecords().size() >= 3){
                firstYuanSheng = true;
                LogE.LogCs("广告 原生已经加载好了可以展示了 "+page +"   "+index);
                Entry_ShortPayList.DataDTO.RecordsDTO dramaResult = new Entry_ShortPayList.DataDTO.RecordsDTO();
                dramaResult.setType(Adapter_ShortPay.Item2);
                dramaResult.setId(System.currentTimeMillis()+"");
                dramaResult.setNativeAd(nativeAd);
                // With exactly three records the ad goes at the end; with more, it is placed at
                // index 3, ahead of the fourth record.
                if (pageData.getData().getRecords().size() == 3){
                    pageData.getData().getRecords().add(dramaResult);
                }else {
                    pageData.getData().getRecords().add(3,dramaResult);
                }
                adapter.setMList(items);
                SimpleCountdown.getInstance().resume(Contents.YuanSheng);
            }
        }
    }


    /***
     * 首次获取数据 只请求一次
     */
    public void GetData() {
        if (requested) return;
        requested = true;
        API_Post_NewIndex(false);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Opens the detail screen only when Contents.DjInitIsOk is set; otherwise the user gets a
        // short error toast.
        adapter.setonItemClick((position, t) -> {
            if (Contents.DjInitIsOk){
                DramaInfoData dramaInfo = DramaInfoData.Companion.fromDramaResult(t);
                LogE.LogE("dramaInfo   "+dramaInfo.toString());
                DramaDetailActivity.start(getActivity(), dramaInfo);

            }else {
                Y_Toast.ToastOne("哎呀出错了");
            }
        });

        // Handles the "列表原生" channel once: it inserts an ad only on the first tab, while page is 1
        // and items already holds rows.
        LiveDataBus.getInstance().getChannel("列表原生").observeSingle(this, aBoolean -> {
            if (firstYuanSheng) return;
            firstYuanSheng = true;
            if (page == 1 && index == 0 && !items.isEmpty()){
                LogE.LogCs("广告 首次原生  原生可以展示");
                AddNativeAd();
            }
        });
    }

    @Override
    protected FragmentShortpaylistBinding inflateBinding(LayoutInflater getLayoutInflater, ViewGroup getroot) {
        return FragmentShortpaylistBinding.inflate(getLayoutInflater, getroot, false);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        Bundle bundle = getArguments();
        if (bundle!= null){
            index = bundle.getInt("index",-1);
            name = bundle.getString("name","未知分类");
            type = bundle.getString("type","");
        }
        LogE.LogE("News Fragment "+name);
    }

    @Override
    protected void initView() {
        // Three columns, matching pageSize so a full page fills whole rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        viewBinding.payList.setLayoutManager(gridLayoutManager);
        adapter = new Adapter_ShortPay(getActivity());
        viewBinding.payList.setAdapter(adapter);
        // Normal rows take one column; an Item2 ad row takes all three and fills its own line.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = 1; // 默认占据 1 列
                int viewType = adapter.getItemViewType(position);
                if (viewType == Adapter_ShortPay.Item2) { // viewType 2 表示原生广告
                    spanCount = 3; // 占据 3 列
                }
                return spanCount;
            }
        });


        viewBinding.srlFresh.setEnableNestedScroll(true);
        viewBinding.srlFresh.setEnableRefresh(true);
        viewBinding.srlFresh.setEnableLoadMore(true);
        viewBinding.srlFresh.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        viewBinding.srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogE.LogCs("下拉刷新");

                // Resets to the first page before the request, so the response replaces the list
                // instead of appending to it.
                page = 1;
                API_Post_NewIndex(false);
            }
        });
        viewBinding.srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; both failure callbacks step it back so the next
                // attempt asks for the same page.
                page ++;
                LogE.LogCs("加载更多");
                API_Post_NewIndex(true);
            }
        });

    }

    /**
     * With noMore true, load-more stops firing; in every case the refresh and load-more indicators
     * are closed, the latter with no delay.
     */
    public void loadOK(boolean noMore) {
        if (noMore){
            viewBinding.srlFresh.finishLoadMoreWithNoMoreData(); // 将不会再次触发加载更多事件
        }
        viewBinding.srlFresh.finishRefresh();
        viewBinding.srlFresh.finishLoadMore(0);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
