/*
 * A news tab page that reads its index, name and channel type from its arguments and fills a
 * RecyclerView with paged news for that channel, with pull-to-refresh and load-more. Only the tab
 * with index 0 also loads and shows a grid of external links. GetData runs the first load at most
 * once; refresh resets currentPage to 1, and load-more raises it before the request and lowers it
 * again if the request fails. When a native ad is ready it is put at position 1 of the fetched
 * data and a shared countdown resumes. Touches on the scroll view send start and delayed end
 * events to an optional listener, but only while the fragment is visible.
 */
package com.app.rqd.fragment.main.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anythink.nativead.api.NativeAd;
import com.app.rqd.ADInit;
import com.app.rqd.Contents;
import com.app.rqd.activity.Activity_WebView;
import com.app.rqd.adapter.Adapter_Home_Top;
import com.app.rqd.adapter.Adapter_XinWen;
import com.app.rqd.base.BaseFragment;
import com.app.rqd.entry.EntryHomeTop;
import com.app.rqd.entry.EntryXinWen;
import com.app.rqd.eventbus.LiveDataBus;
import com.app.rqd.okhttp.CallBackUtil;
import com.app.rqd.okhttp.OkhttpUtil;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.SimpleCountdown;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.databinding.FragmentNewsBinding;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class News_Fragment extends BaseFragment<FragmentNewsBinding> {
    /**
     * Set from the arguments in initParams, or -1 when the argument is missing; 0 marks the tab
     * that shows the link grid and can get the first ad.
     */
    private int index;  // 当前位置
    private String name;  // 当前名字
    /**
     * Channel value sent in the body of each news request.
     */
    private String type;

    public interface OnScrollStatusChangeListener {
        void onScrollStart();

        void onScrollEnd();
    }

    private OnScrollStatusChangeListener mScrollListener;
    private static final long SCROLL_END_DELAY = 500; // 滚动延迟时间
    private final Handler mHandler = new Handler(Looper.getMainLooper()); // 主线程Handler
    /**
     * Lets onScrollStart fire only once per gesture and lets the delayed end fire only if a start
     * happened.
     */
    private boolean isScrolling = false; // 标记是否正在滚动
    /**
     * Updated only by setUserVisibleHint; while it is false, touches are ignored and pending end
     * events are dropped.
     */
    private boolean isFragmentVisible = false; // 标记Fragment是否可见

    // --- 滚动结束 Runnable ---
    private final Runnable scrollEndRunnable = new Runnable() {
        @Override
        public void run() {
            // 只有在确实正在滚动且当前 Fragment 可见时才触发结束事件
            if (isScrolling && mScrollListener != null && isFragmentVisible) {
                isScrolling = false; // 更新状态：停止滚动
                mScrollListener.onScrollEnd(); // 通知监听器
                LogE.LogCs("滑动 News：停止滑动");
            }
        }
    };

    /**
     * initParams reads these keys back with defaults, so a fragment created without this factory
     * still starts with index -1 and an empty type.
     */
    public static News_Fragment newInstance(int index, String name, String type) {
        News_Fragment fragment = new News_Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("name", name);  // 设置当前名字
        bundle.putString("type", type);  // 设置当前类型
        fragment.setArguments(bundle);
        return fragment;
    }

    Adapter_Home_Top topAdapter;
    /**
     * Sends an empty body and ignores both failure callbacks, so the grid keeps whatever it showed
     * before; topAdapter must already exist from initView when the response arrives.
     */
    public void API_Post_HomeLinUrl() {
        Map<String,String> fenlei = new HashMap<>();
        OkhttpUtil.okHttpPost("https://api.app.example/app-api/external-link/get-page", fenlei, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void Errordata(String info) {

            }

            @Override
            public void onResponse(String info) {
                homeTopEntry = gson.fromJson(info, EntryHomeTop.class);
                // The adapter content is replaced only when records are present; an empty page
                // leaves the old links in place.
                if (homeTopEntry.getData().getRecords().size() > 0) {
                    homeTopRecords = homeTopEntry.getData().getRecords();
                    topAdapter.setMList(homeTopRecords);
                }

            }
        });
    }

    Adapter_XinWen xinWenAdapter;
    boolean dataRequested = false;

    /**
     * dataRequested is never cleared here, so later calls do nothing; later reloads go through the
     * refresh and load-more listeners.
     */
    public void GetData() {
        // 如果已经请求过，直接返回，避免重复请求
        if (dataRequested) {
            return;
        }
        dataRequested = true;  // 标记为已请求
        if (index == 0) {
            API_Post_HomeLinUrl();
            binding.homeTopRecy.setVisibility(View.VISIBLE);
        }else {
            binding.homeTopRecy.setVisibility(View.GONE);
        }
        API_Post_NewIndex(false);
    }

    /**
     * Becomes true once an ad row has been added or the ad bus event has been handled; the bus
     * observer checks it so that it acts only once.
     */
    public boolean firstYuanSheng = false;
    public void API_Post_NewIndex(boolean isLoadMore) {
        ADInit.API_geYuanSheng(getActivity());
        Map<String,String> hsp = new HashMap<>();
        hsp.put("channel", type);
        // Page and size go in the query string, and the channel goes in the form body.
        OkhttpUtil.okHttpPost("https://api.app.example/app-api/browser/news?" +
                "current=" +
                currentPage +
                "&size=" +
                pageSize, hsp, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LogE.LogCs("接口 首页新闻 数据报错 " +e);;
                // For example, a load-more that raised currentPage from 2 to 3 and then fails sets
                // it back to 2, so the next load-more asks for page 3 again.
                if (isLoadMore) currentPage -= 1;
                // Stops both the refresh and the load-more indicators without marking the end of
                // the data.
                loadOK(false);
            }

            @Override
            public void Errordata(String info) {
                if (isLoadMore) currentPage -= 1;
                loadOK(false);
            }

            @Override
            public void onResponse(String info) {
                LogE.LogCs("接口 首页新闻 数据成功1 " + info);;
                xinWenEntry = gson.fromJson(info, EntryXinWen.class);
                LogE.LogCs("接口 首页新闻 数据成功2 " + xinWenEntry.toString());;
                // The size check also keeps AddNativeAd's add at position 1 in range, because at
                // least one item is present.
                if (xinWenEntry.getData().size() > 0) {
                    // Runs before the rows are built, because the ad is added to the list returned
                    // by xinWenEntry.getData(), which setListData then reads.
                    AddNativeAd();
                    if (isLoadMore) {
                        // Load-more appends the new rows to the ones already shown.
                        newsList.addAll(xinWenEntry.setListData(xinWenEntry.getData()));
                        xinWenAdapter.setMList(newsList);
                    }else {
                        newsList.clear();
                        // A refresh or first load replaces newsList with the new list that
                        // setListData returns.
                        newsList = xinWenEntry.setListData(xinWenEntry.getData());
                        xinWenAdapter.setMList(newsList);
                    }
                }
                // The indicators are closed even when the page came back empty.
                loadOK(false);
            }
        });
    }

    EntryHomeTop homeTopEntry = new EntryHomeTop();
    List homeTopRecords = new ArrayList();

    EntryXinWen xinWenEntry = new EntryXinWen();
    List newsList = new ArrayList<>();
    /**
     * First page is 1; a refresh resets it to 1 and load-more raises it by one before each
     * request.
     */
    int currentPage = 1;
    int pageSize = 10;

    private FragmentNewsBinding binding;

    @Override
    protected FragmentNewsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return binding = FragmentNewsBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initView() {
        // Six-column grid for the link items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        binding.homeTopRecy.setLayoutManager(gridLayoutManager);
        topAdapter = new Adapter_Home_Top(getActivity());
        topAdapter.setMoreItemConfig(R.mipmap.ic_more, "全部");
        binding.homeTopRecy.setAdapter(topAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.homeXinWenRecy.setLayoutManager(manager);
        xinWenAdapter = new Adapter_XinWen(getActivity());
        binding.homeXinWenRecy.setAdapter(xinWenAdapter);
        // 刷新
        binding.srlFresh.setEnableNestedScroll(true);
        binding.srlFresh.setEnableRefresh(true);
        binding.srlFresh.setEnableLoadMore(true);
        binding.srlFresh.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        binding.srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogE.LogCs("下拉刷新");
                currentPage = 1;
                API_Post_NewIndex(false);
            }
        });
        binding.srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so the request asks for the next page; the failure
                // callbacks undo this.
                currentPage += 1;
                LogE.LogCs("加载更多");
                API_Post_NewIndex(true);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initScrollListener() {
        // 给 NestedScrollView 设置触摸监听器
        binding.animationNestedScrollView.setOnTouchListener((v, event) -> {
            // 如果 Fragment 不可见，则不处理事件
            if (!isFragmentVisible) {
                return false; // 返回 false 让滚动继续传递给系统（可能无效果）
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 手指按下
                    // A new touch cancels any pending end event and clears the flag, so the next
                    // move counts as a fresh start.
                    mHandler.removeCallbacks(scrollEndRunnable);
                    isScrolling = false;
                    break;
                case MotionEvent.ACTION_MOVE: // 手指移动
                    // Only the first move of a gesture reports onScrollStart.
                    if (!isScrolling) {
                        isScrolling = true;
                        if (mScrollListener != null) {
                            mScrollListener.onScrollStart();
                            LogE.LogCs("滑动 News：开始滑动");
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:     // 手指抬起
                case MotionEvent.ACTION_CANCEL: // 事件被取消 (如拦截)
                    // The end is reported 500 ms after the finger lifts or the event is cancelled,
                    // and only if the fragment is still scrolling and visible when the delay runs
                    // out.
                    mHandler.postDelayed(scrollEndRunnable, SCROLL_END_DELAY);
                    break;
            }
            return false;
        });
    }
    public void AddNativeAd() {
        LogE.LogE("广告  原生加载状态 " + ADInit.nativeType );
        // Only when ADInit.nativeType is 0 and mATNative returns an ad is a row added; otherwise
        // the list stays as it is.
        if (ADInit.nativeType == 0) {
            NativeAd nativeAd = ADInit.mATNative.getNativeAd();
            if (nativeAd == null) {
                LogE.LogCs("广告 没有数据，列表不去加载");
                return;
            }
            firstYuanSheng = true;
            LogE.LogCs("广告 原生已经加载好了可以展示了 " + currentPage + "   " + index);
            EntryXinWen.DataDTO listData = new EntryXinWen.DataDTO();
            listData.setNewsType(EntryXinWen.TYPE_NATIVE_AD);
            // Title and url are filled with the current time in milliseconds rather than left
            // unset.
            listData.setTitle(System.currentTimeMillis() + "");
            listData.setUrl(System.currentTimeMillis() + "");
            listData.setNativeAd(nativeAd);
            // Index 1 puts the ad after the first news item; both callers add it only after at
            // least one item is present.
            xinWenEntry.getData().add(1, listData);
            xinWenAdapter.setMList(newsList);
            // 然后继续执行后续倒计时逻辑
            SimpleCountdown.getInstance().resume(Contents.YuanSheng);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // 获取 Fragment 参数
        Bundle args = getArguments();
        if (args != null) {
            // Defaults apply per key when the arguments exist but a key is missing; with no
            // arguments at all, the fields keep their initial values.
            index = args.getInt("index", -1);
            name = args.getString("name", "未知分类");
            type = args.getString("type", "");
        }
        LogE.LogE("News Fragment " + name);
        // Needs binding, so it depends on the view having been inflated before initParams runs.
        initScrollListener();
    }

    @Override
    protected void initEvent() {
        topAdapter.setonItemClick(new Adapter_Home_Top.onItemClick() {
            @Override
            public void onItemClick(int p, EntryHomeTop.DataDTO.RecordsDTO dto) {
                Activity_WebView.newInstance(getActivity(), dto.getLinkUrl(), dto.getName());
            }
        });

        xinWenAdapter.setonItemClick(new Adapter_XinWen.onItemClick() {
            @Override
            public void onItemClick(int position, EntryXinWen.DataDTO dto) {
                Activity_WebView.newInstance(getActivity(), dto.getUrl(), "");
            }
        });
        LiveDataBus.getInstance().getChannel("列表原生")
                .observeSingle(this, data -> {
                    if (firstYuanSheng) return;
                    firstYuanSheng = true;
                    // 首次展示   首页最新数据
                    if (currentPage == 1 && index == 0 && newsList.size() > 0) {
                        LogE.LogCs("广告 首次原生  原生可以展示");
                        AddNativeAd();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is hidden, pending end events are dropped and the scroll state is
        // reset, so a later gesture starts from a clean state.
        isFragmentVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            mHandler.removeCallbacksAndMessages(null);
            isScrolling = false;
        }
    }

    /**
     * noNetWork true also marks the end of the data; every call in this class passes false.
     */
    public void loadOK(boolean noNetWork) {
        if (noNetWork) {
            binding.srlFresh.finishLoadMoreWithNoMoreData();
        }
        binding.srlFresh.finishRefresh();
        // A delay of 0 closes the load-more footer at once.
        binding.srlFresh.finishLoadMore(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a pending scroll-end runnable so it can't run after the view is gone.
        mHandler.removeCallbacksAndMessages(null); // 清除所有 Handler 消息和回调
        mScrollListener = null; // 清除监听器引用，防止泄漏
        if (binding != null) {
            // 清除 SmartRefreshLayout 的监听器
            if (binding.srlFresh != null) {
                binding.srlFresh.setOnRefreshListener(null);
                binding.srlFresh.setOnLoadMoreListener(null);
            }
            // 清除 RecyclerView Adapters
            if (binding.homeTopRecy != null) {
                binding.homeTopRecy.setAdapter(null);
            }
            if (binding.homeXinWenRecy != null) {
                binding.homeXinWenRecy.setAdapter(null);
            }
        }
    }

    /**
     * Passing null stops the start and end events; onDestroyView also clears the listener.
     */
    public void setOnScrollStatusChangeListener(OnScrollStatusChangeListener listener) {
        this.mScrollListener = listener;
        LogE.LogCs("News_Fragment: 监听已设置");
    }
}
