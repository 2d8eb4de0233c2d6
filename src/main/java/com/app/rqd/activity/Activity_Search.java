/*
 * Searches news by title and shows the results in a list that supports pull-to-refresh and
 * load-more. A search from the button or the keyboard's search action stores the trimmed text in
 * title, resets pageIndex to 1 and calls API_Post_NewIndex with isLoadMore false. Pull-to-refresh
 * repeats page 1 with the last title, and load-more requests the next page and appends it. Failed
 * load-more requests step pageIndex back, and every callback ends the refresh and load animations
 * through loadOK. The input field is focused and the keyboard opened 200 ms after the view is set
 * up.
 */
package com.app.rqd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.rqd.adapter.Adapter_XinWen;
import com.app.rqd.base.BaseActivity;
import com.app.rqd.entry.EntryXinWen;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.ViewUtils;
import com.app.rqd.utils.Y_Toast;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.databinding.ActivitySearchBinding;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Activity_Search extends BaseActivity<ActivitySearchBinding> {

    /**
     * Created in initView() and given newsList after each response.
     */
    Adapter_XinWen adapter;
    /**
     * Holds the last parsed response; its setListData converts the raw data into list rows.
     */
    EntryXinWen newsEntry = new EntryXinWen();

    public static void newInstance(Context mContext) {
        if (FastClick.isFastClick()) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(mContext, Activity_Search.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected ActivitySearchBinding inflateBinding(LayoutInflater inflater) {
        return ActivitySearchBinding.inflate(inflater);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        binding.clickBack.setOnClickListener(v -> finish());
        super.initEvent();
        // The keyboard is hidden before validation, so it closes even when the text is empty. An
        // empty search shows a toast and leaves title, page and list unchanged.
        binding.clickSearch.setOnClickListener(v -> {
            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE) ;
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            
            title = binding.etTiele.getText().toString().trim();
            if (TextUtils.isEmpty(title)){
                Y_Toast.ToastOne("请输入内容");
                return;
            }
            pageIndex = 1;
            API_Post_NewIndex(false,title);
        });

    }

    /**
     * Ends both the refresh and the load-more state; true also marks the list as having no more
     * data. finishLoadMore(0) ends loading with no delay.
     */
    public void loadOK(boolean isLoad) {
        if (isLoad) {
            binding.srlFresh.finishLoadMoreWithNoMoreData();
        }
        binding.srlFresh.finishRefresh();
        binding.srlFresh.finishLoadMore(0);
    }

    List newsList = new ArrayList<>();
    /**
     * 1-based page number sent as "current"; a new search or refresh resets it to 1 and load-more
     * adds 1.
     */
    int pageIndex = 1;
    int pageSize = 10;

    public String title = "";
    public void API_Post_NewIndex(boolean isLoadMore, String str) {
        Map<String, String> map = new HashMap<String, String>();
        // The title sent is the one passed in by the caller.
        map.put("title",  str);
        // Paging goes in the query string and the title in the form body. pageIndex is read when
        // the request is built, so callers must set it first; for example, a search followed by
        // two load-mores requests current=1, 2, 3.
        OkhttpUtil.okHttpPost("https://api.example/app-api/browser/news" + "?current=" + pageIndex + "&size=" + pageSize, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 首页新闻 数据报错 " + e);
                // Rolls back the increment made in onLoadMore, so after a failed page 3 the next
                // load-more asks for page 3 again.
                if (isLoadMore) pageIndex = pageIndex - 1;
                loadOK(false);
            }
            @Override
            public void onResponse(String response) {
                LogE.LogCs("接口 首页新闻 数据成功1 " + response);
                newsEntry = gson.fromJson(response, EntryXinWen.class);
                LogE.LogCs("接口 首页新闻 数据成功2 " + newsEntry.toString());
                // An empty page leaves the shown list as it was for load-more, and clears it
                // for a new search or refresh.
                if (newsEntry.getData().size() > 0) {
                    //判断是否加载更多
                    if (isLoadMore) {
                        newsList.addAll(newsEntry.setListData(newsEntry.getData()));
                        adapter.setMList(newsList);

                    } else {
                        // The old list is emptied before newsList points at the fresh rows, so a
                        // new search or refresh never mixes with earlier results.
                        newsList.clear();
                        newsList = newsEntry.setListData(newsEntry.getData());
                        adapter.setMList(newsList);

                    }
                } else if (!isLoadMore) {
                    newsList.clear();
                    adapter.setMList(newsList);
                }

                loadOK(false);
            }
            @Override
            public void Errordata(String data) {
                // Server-side errors roll back the page the same way transport failures do.
                if (isLoadMore) pageIndex = pageIndex - 1;
                loadOK(false);

            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //设置 true 或 false 来改变状态栏字体颜色为黑色或者为白色
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ViewUtils.topMaragin(this, binding.toolbar);

        // Focus and keyboard are requested 200 ms later on the main looper rather than at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.etTiele.requestFocus();
            KeyboardUtils.showSoftInput(binding.etTiele);
        }, 200);
    }

    @Override
    public void initView() {
        //列表布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.homeXinWenRecy.setLayoutManager(layoutManager);
        adapter = new Adapter_XinWen(this);
        binding.homeXinWenRecy.setAdapter(adapter);
        // Tapping a row opens its url in Activity_WebView with an empty title.
        adapter.setonItemClick((position, dto) -> Activity_WebView.newInstance(this, dto.getUrl(), ""));

        binding.srlFresh.setEnableNestedScroll(true);
        binding.srlFresh.setEnableRefresh(true);
        binding.srlFresh.setEnableLoadMore(true);
        binding.srlFresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));

        binding.srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads page 1 with the last searched title, which is still its initial
                // value if nothing has been searched yet.
                pageIndex=1;
                LogE.LogCs("下拉刷新");
                API_Post_NewIndex(false,title);
            }

        });
        binding.srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex = pageIndex + 1;
                LogE.LogCs("加载更多");
                API_Post_NewIndex(true,title);
            }
        });

        binding.etTiele.setOnEditorActionListener((v,  actionId,  event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // title is overwritten before the emptiness check, so an empty submit still
                // changes the title that refresh and load-more use later, even though no request
                // is sent now.
                title = v.getText().toString().trim();
                // 在这里处理搜索按钮的点击事件
                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE) ;
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                if (!TextUtils.isEmpty(v.getText().toString().trim())){
                    pageIndex = 1;
                    API_Post_NewIndex(false,title);
                }else{
                    Y_Toast.ToastOne("请输入内容");
                }


                // Only the search action is consumed; any other editor action returns false and
                // keeps its default handling.
                return true; // 返回 true 表示你处理了该事件
            }
            return false; // 默认的处理方式
        });


    }

}
