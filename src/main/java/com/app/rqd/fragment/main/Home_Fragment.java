/*
 * Builds the home screen: a horizontally paged set of news channels with a title indicator, a
 * search entry, a red-packet task button, and a circular progress bar that times a floating reward
 * task held in FuLiModel.homeFloat. initView reaches initIndicator, which fills mChannelList,
 * creates one News_Fragment per channel, hands those to the ViewPager2 adapter, builds the
 * indicator, and links page changes to mIndicatorHelper. initData sizes and shows the progress
 * bar, scrolling in any child page restarts it, and its completion calls Complete to submit the
 * subtask. The red-packet button submits FuLiModel.homeFixed's subtask at most once per key
 * returned by RQD_Utils.getCurrentTime(), recording that key in MTKXXKV storage.
 */
package com.app.rqd.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.app.rqd.ADInit;
import com.app.rqd.Contents;
import com.app.rqd.MainActivity;
import com.app.rqd.activity.Activity_LogIn;
import com.app.rqd.activity.Activity_Search;
import com.app.rqd.adapter.NewsViewPager2Adapter;
import com.app.rqd.base.BaseFragment;
import com.app.rqd.entry.ChannelEntity;
import com.app.rqd.entry.FuliTask;
import com.app.rqd.fragment.main.home.News_Fragment;
import com.app.rqd.inter.DialogListener;
import com.app.rqd.okhttp.APIListener;
import com.app.rqd.utils.DataUtils;
import com.app.rqd.utils.DialogUtils;
import com.app.rqd.utils.FastClick;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.NumberUtils;
import com.app.rqd.utils.RQD_Utils;
import com.app.rqd.utils.ScaleTransitionPagerTitleView;
import com.app.rqd.utils.Y_Toast;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.LogUtils;
import com.example.m_taku.MTKinitAD;
import com.example.m_taku.utlis.MTKXXKV;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.meldemex.resoullq.databinding.FragmentHomeBinding;
import com.meldemex.welfare.lib.widget.FloatingMagnetView;
import com.meldemex.welfare.lib.widget.circular_reward.PercentageBlockStrategy;
import com.meldemex.welfare.lib.widget.circular_reward.ProgressEventListener;
import com.meldemex.welfare.lib.widget.circular_reward.ProgressState;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Every view access below goes through viewBinding, the FragmentHomeBinding that inflateBinding
 * produces for BaseFragment.
 */
public class Home_Fragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Created in initMagicIndicator; the page-change callbacks and the title clicks all call
     * handlePageSelected on it, so it must exist before the first page is selected.
     */
    private FragmentContainerHelper mIndicatorHelper;
    /**
     * Index i of this list, of mChildFragmentList, of the pager position and of the indicator
     * title all refer to the same channel, because each later list is built by walking this one in
     * order.
     */
    private final List<ChannelEntity> mChannelList = new ArrayList<>();
    private final List<Fragment> mChildFragmentList = new ArrayList<>();
    private NewsViewPager2Adapter mPagerAdapter;
    // 防抖延迟时间（毫秒，过滤0.1秒内的频繁切换）
    private static final long DEBOUNCE_DELAY = 100;
    private Handler mMainHandler;
    // 滑动事件的延迟回调
    private Handler mDebounceHandler = new Handler(Looper.getMainLooper());
    DisplayMetrics displayMetrics;

    // 注册VP2页面滚动监听，同步更新指示器
    private void bindIndicatorAndViewPager() {
        // This callback is in addition to the one registered in initViewPager2, and both forward
        // the selected position to mIndicatorHelper.
        viewBinding.vpNews.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 滑动选中时同步更新指示器
                mIndicatorHelper.handlePageSelected(position);
            }
        });
    }

    /**
     * The arguments Bundle is empty, and nothing in this fragment reads it.
     */
    public static Home_Fragment newInstance() {
        Home_Fragment fragment = new Home_Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToParent so the fragment system, not the inflater, adds the root
        // view to the container.
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        initAll();
    }

    public void initAll(){
        initIndicator();
    }
    /**
     * Counts calls to Complete, including calls where no subtask was found; the reward dialog only
     * appears on even counts, so with four completions, counts 1 and 3 show nothing and counts 2
     * and 4 show it.
     */
    private int completeCount = 0;
    /**
     * Called when the progress bar reports completion. It picks a subtask from homeFloat, stores
     * it in FuLiModel.subTaskFloat for the callbacks, and submits it. A doneState of 2 in the
     * reply hides the bar; any other reply replaces homeFloat with the returned task.
     */
    public void Complete() {
        completeCount++;
        FuliTask.Data.Task.SubTask subTask0 = DataUtils.getSubTask(FuLiModel.homeFloat);
        FuLiModel.subTaskFloat = subTask0;
        if (subTask0!= null) {
            FuLiModel.API_task_submit2(subTask0.getId().toString(), FuLiModel.subTaskFloat.getTaskId().toString(), false, new APIListener.APIAdapter<FuliTask.Data.Task>() {
                @Override
                public void onErrordata(String code, String message) {
                    super.onErrordata(code, message);
                    Y_Toast.ToastOne(code);
                }
                @Override
                public void onResponse(FuliTask.Data.Task data, String message, String code) {
                    // doneState 2 is the value this fragment treats as finished, here and in
                    // initData; clearing homeFloat also stops the scroll listeners from restarting
                    // the bar.
                    if (data.getDoneState() != null && 2 == data.getDoneState()){
                        FuLiModel.homeFloat =null;
                        // 停止进度条动画
                        viewBinding.progressBar.stop();
                        viewBinding.progressBar.goneAnim();
                    }else {
                        // homeFloat is replaced before the dialog, so the "scene" value cached on
                        // click uses the refreshed task's name.
                        FuLiModel.homeFloat = data;
                        LogE.LogCs("接口 任务完成  " + data.toString());
                        if (completeCount % 2 == 0){
                            DialogUtils.showDouble(getActivity(), "homeFloat", "" + NumberUtils.doubleToIntTruncate(FuLiModel.subTaskFloat.getCoinsAmount()), new DialogListener.DialogAdapter() {
                                @Override
                                public void onClick1(String from) {
                                    super.onClick1(from);
                                    // The "taskId" key receives the subtask's getId() and
                                    // "subtaskId" receives its getTaskId(); "scene" joins the task
                                    // and subtask names with "#", so names "A" and "B" give "A#B".
                                    CacheMemoryUtils.getInstance().put("taskId",FuLiModel.subTaskFloat.getId());
                                    CacheMemoryUtils.getInstance().put("subtaskId",FuLiModel.subTaskFloat.getTaskId());
                                    CacheMemoryUtils.getInstance().put("scene",FuLiModel.homeFloat.getName()+"#"+FuLiModel.subTaskFloat.getName());

                                }
                            });
                        }
                    }
                }
            });
        }else {
            LogE.LogCs("接口 加载任务失败");
            Y_Toast.ToastOne("加载任务失败");
        }
    }

    /**
     * Re-run from onHiddenChanged so the dark status-bar font is restored whenever this fragment
     * is shown again.
     */
    public void SetStatusBar(){
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        SetStatusBar();
        mMainHandler = new Handler(Looper.getMainLooper());
        displayMetrics = getResources().getDisplayMetrics();

        viewBinding.floatingView.setMagnetViewListener(new FloatingMagnetView.MagnetViewListener() {
            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // Proceeds only when FastClick.isFastClick() returns true, dropping rapid repeat
                // taps.
                if (!FastClick.isFastClick()) return;
                // An empty stored "token" sends the user to login; otherwise the main activity
                // switches to its fragment index 3.
                if(MTKXXKV.XXGetString("token").isEmpty()){
                    Activity_LogIn.newInstance(getContext());
                }else {
                    MainActivity.mainActivity.Jump_Fragment(3);
                }
            }
        });
        viewBinding.progressBar.setBlockStrategy(new PercentageBlockStrategy(0.5f));
        // onProgressCompleted is the only path into Complete in this fragment.
        viewBinding.progressBar.addEventListener(new ProgressEventListener() {
            @Override
            public void onProgressCompleted() {
                Complete();
            }
            @Override
            public void onStateChanged(@NonNull ProgressState oldState, @NonNull ProgressState newState) {
                LogUtils.d("onStateChanged", oldState, newState);
            }
        });

        // The empty first branch means a user without a token never gets the bar started here.
        if (MTKXXKV.XXGetString("token").isEmpty()) {}else {
            if (FuLiModel.homeFloat != null){
                 viewBinding.progressBar.start();
            }
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The search entry has no fast-click guard or login check.
        viewBinding.clickSouSuo.setOnClickListener((v) -> Activity_Search.newInstance(getActivity()));
        viewBinding.homeTopHongbao.setOnClickListener(v -> {
            if (!FastClick.isFastClick()) return;
            if (MTKXXKV.XXGetString("token").isEmpty()) {
                Activity_LogIn.newInstance(getActivity());
            }else {
                // An empty value under today's key from RQD_Utils.getCurrentTime() means the task
                // has not been done for that key; a successful submit stores "ok" there, so later
                // taps show "try again in (60 - current minute) minutes", e.g. minute 45 gives 15.
                if (MTKXXKV.XXGetString(RQD_Utils.getCurrentTime()).isEmpty()){
                    // The chosen subtask is kept in FuLiModel.subTask because the dialog callbacks
                    // below read it after this method returns.
                    FuLiModel.subTask = DataUtils.getSubTask(FuLiModel.homeFixed);
                    if (FuLiModel.subTask!= null) {
                        LogE.LogCs("接口 可以做任务");
                        FuLiModel.API_task_submit2(FuLiModel.subTask.getId().toString(), FuLiModel.subTask.getTaskId().toString(), false, new APIListener.APIAdapter<FuliTask.Data.Task>() {

                            @Override
                            public void onErrordata(String code, String message) {
                                super.onErrordata(code, message);
                                Y_Toast.ToastOne(code);
                            }

                            @Override
                            public void onResponse(FuliTask.Data.Task data, String message, String code) {

                                // The "ok" marker is written only in onResponse, so a submit that
                                // ends in onErrordata leaves the key empty and can be retried.
                                FuLiModel.homeFixed = data;
                                //标记已做任务
                                MTKXXKV.XXSetString(RQD_Utils.getCurrentTime(),"ok");
                                LogE.LogCs("接口 任务完成  " + data.toString());
                                // The first dialog text is the subtask's coin amount and the
                                // second names its getTwoCoinsAmount() as the maximum for watching
                                // a video.
                                DialogUtils.ShowLookADOk("" + NumberUtils.doubleToIntTruncate(FuLiModel.subTask.getCoinsAmount()), "看视频最高得" + NumberUtils.doubleToIntTruncate(FuLiModel.subTask.getTwoCoinsAmount()) + "金币", new DialogListener.DialogAdapter() {
                                    @Override
                                    public void onClick1(String from) {
                                        super.onClick1(from);
                                        if (!FastClick.isFastClick()) return;
                                        // Sets the shared Contents flags and caches the task ids
                                        // and scene before any ad is requested, so whichever ad
                                        // path runs can read them.
                                        Contents.NextShowDialog = true;
                                        Contents.currentJiLiType = "Home";
                                        WaitDialog.show("加载中...");
                                        CacheMemoryUtils.getInstance().put("taskId",FuLiModel.subTask.getId());
                                        CacheMemoryUtils.getInstance().put("subtaskId",FuLiModel.subTask.getTaskId());
                                        CacheMemoryUtils.getInstance().put("scene",FuLiModel.homeFixed.getName()+"#"+FuLiModel.subTask.getName());
                                        // A goldNum above -1 shows the reward ad directly;
                                        // otherwise ADInit.API_getJiLi is asked to load one first.
                                        if (Contents.goldNum > -1) {
                                            MTKinitAD.showJiLi(getActivity());
                                        }else {
                                            ADInit.API_getJiLi(getActivity(), 0,"激励-二次加载");
                                        }
                                    }

                                    @Override
                                    public void onClick2(String from) {
                                        super.onClick2(from);
                                        if (!FastClick.isFastClick()) return;
                                        // The second button only shows the base coin amount; it
                                        // submits nothing further.
                                        DialogUtils.showGold("" + NumberUtils.doubleToIntTruncate(FuLiModel.subTask.getCoinsAmount()), 2000);

                                    }
                                });

                            }
                        });
                    }else {
                        LogE.LogCs("接口 加载任务失败");
                        Y_Toast.ToastOne("加载任务失败");
                    }
                }else {
                    Y_Toast.ToastOne("请"+(60 - RQD_Utils.getCurrentMinute())+"分钟后再试");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removes every pending debounce runnable before the view goes away, so a delayed start
        // cannot reach viewBinding.progressBar after the binding's view is destroyed.
        mDebounceHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        FuLiModel.API_task_list_type1(new APIListener.APIAdapter<List<FuliTask.Data.Task>>() {
            @Override
            public void onErrordata(String code, String message) {
                super.onErrordata(code, message);
            }

            @Override
            public void onResponse(List<FuliTask.Data.Task> tasks, String code, String message) {
                FuliTask.Data.Task homeFixed1 = FuLiModel.homeFixed;
                // The red-packet button is visible only when homeFixed exists and its doneState is
                // not 2.
                if (homeFixed1 == null) {
                    viewBinding.homeTopHongbao.setVisibility(View.GONE);
                } else if (homeFixed1.getDoneState() != null && 2 == homeFixed1.getDoneState()) {
                    viewBinding.homeTopHongbao.setVisibility(View.GONE);
                } else {
                    viewBinding.homeTopHongbao.setVisibility(View.VISIBLE);
                }


                FuliTask.Data.Task homeFloat1 = FuLiModel.homeFloat;
                if (homeFloat1 == null) {
                    viewBinding.progressBar.goneAnim();
                }else if(homeFloat1.getDoneState() != null && homeFloat1.getDoneState() == 2) {
                    viewBinding.progressBar.goneAnim();
                }else {
                    FuliTask.Data.Task task = FuLiModel.homeFloat;
                    // Default duration is 30000; a positive interval on the first subtask is
                    // multiplied by 1000, so 45 gives 45000, while zero, a negative value or an
                    // exception while reading it keeps 30000.
                    int time = 30000;
                    if (task != null && task.getSubTasks()!= null && !task.getSubTasks().isEmpty()){
                        FuliTask.Data.Task.SubTask subTask0 = task.getSubTasks().get(0);
                        try {
                            int time2 = subTask0.getIntervalTime();
                            if (time2 > 0){
                                time = time2 * 1000;
                            }
                        }catch (Exception exception){
                            LogUtils.d(exception.toString());
                        }

                    }
                    viewBinding.progressBar.setTotalTime(time);
                    viewBinding.progressBar.showAnim();
                }
            }
        });
    }
    /**
     * 初始化文字指示器
     */
    public void initIndicator() {
        // Order matters: children are built from mChannelList, the pager from the children, the
        // indicator count from mChannelList, and the binding needs mIndicatorHelper from
        // initMagicIndicator.
        initChannelData();
        initChildFragments();  // 初始化各频道的子Fragment
        initViewPager2();  // 初始化ViewPager2并设置Adapter
        initMagicIndicator();
        bindIndicatorAndViewPager();  // 绑定指示器和ViewPager2
    }

    /**
     * Adds twelve channels with indexes 0 to 11; each third argument is passed unchanged to its
     * News_Fragment as the key. Calling this again would append another twelve.
     */
    private void initChannelData() {
        mChannelList.add(new ChannelEntity(0, "推荐","BA10TA81wangning"));
        mChannelList.add(new ChannelEntity(1, "财经","BA8EE5GMwangning"));
        mChannelList.add(new ChannelEntity(2, "体育","BA8E6OEOwangning"));
        mChannelList.add(new ChannelEntity(3, "科技","BA8D4A3Rwangning"));
        mChannelList.add(new ChannelEntity(4, "军事","BAI67OGGwangning"));
        mChannelList.add(new ChannelEntity(5, "手机","BAI6I0O5wangning"));
        mChannelList.add(new ChannelEntity(6, "数码","BAI6JOD9wangning"));
        mChannelList.add(new ChannelEntity(7, "时尚","BA8F6ICNwangning"));
        mChannelList.add(new ChannelEntity(8, "游戏","BAI6RHDKwangning"));
        mChannelList.add(new ChannelEntity(9, "教育","BA8FF5PRwangning"));
        mChannelList.add(new ChannelEntity(10, "健康","BDC4QSV3wangning"));
        mChannelList.add(new ChannelEntity(11, "旅游","BEO4GINLwangning"));
    }

    /**
     * 初始化ViewPager2（Fragment版）
     */
    private void initViewPager2() {
        ViewPager2 viewPager2 = viewBinding.vpNews;
        //告诉ViewPager2预加载所有页面，切换时无需重新初始化Fragment，只需刷新数据
        viewPager2.setOffscreenPageLimit(mChannelList.size());

        // The adapter receives the same list instance that initChildFragments filled, so it must
        // already hold every page.
        mPagerAdapter = new NewsViewPager2Adapter(requireActivity(), mChildFragmentList);
        viewPager2.setAdapter(mPagerAdapter);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // 监听页面切换，控制Fragment可见性并刷新当前页数据
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogE.LogCs("当前的fragmen "+position);
                // 只有当前Fragment标记为可见
                for (int i = 0; i < mChildFragmentList.size(); i++) {
                    Fragment fragment = mChildFragmentList.get(i);
                    if (fragment instanceof News_Fragment) {
                        fragment.setUserVisibleHint(i == position);
                    }
                }
                // GetData runs on every selection of a page, including returning to one seen
                // before.
                Fragment item = mChildFragmentList.get(position);
                if (item instanceof News_Fragment) {
                    ((News_Fragment) item).GetData();
                }

                mIndicatorHelper.handlePageSelected(position);
            }
        });
    }

    /**
     * 初始化各频道的子Fragment
     */
    private void initChildFragments() {
        // Each channel's fragment gets its own listener with its own s and r runnables, so
        // removeCallbacks only cancels that fragment's pending runnable and the debounce applies
        // per fragment.
        for (ChannelEntity channel : mChannelList) {
            News_Fragment newsFragment = News_Fragment.newInstance(
                    channel.getIndex(),  // 传递index参数（对应第一个参数）
                    channel.getName(),   // 传递name参数（对应第二个参数）
                    channel.getKey()
            );

            newsFragment.setOnScrollStatusChangeListener(new News_Fragment.OnScrollStatusChangeListener() {
                // Runs after scrolling has started and settled for DEBOUNCE_DELAY, and restarts
                // the progress bar under the same token and homeFloat conditions as initParams.
                Runnable s = () -> {
                    LogE.LogCs(" 滑动 收到滑动事件：开始滑动");
                     if (MTKXXKV.XXGetString("token").isEmpty()) {
                         }else {
                             if (FuLiModel.homeFloat!= null){
                                  viewBinding.progressBar.start();
                             }
                         }
                };
                // Only logs; it affects no state.
                Runnable r = () -> {
                    LogE.LogCs(" 滑动 收到滑动事件：停止滑动");
                };
                @Override
                public void onScrollStart() {
                    // 移除尚未执行的开始任务，避免重复触发
                    mDebounceHandler.removeCallbacks(s);
                    // 延迟0.1秒执行，过滤频繁的滑动事件
                    mDebounceHandler.postDelayed(s, DEBOUNCE_DELAY);
                }
                @Override
                public void onScrollEnd() {
                    // 移除尚未执行的停止任务，避免重复触发
                    mDebounceHandler.removeCallbacks(r);
                    // 延迟3秒执行停止任务
                    mDebounceHandler.postDelayed(r, 3000);
                }
            });
            mChildFragmentList.add(newsFragment);
        }
    }

    /**
     * 初始化MagicIndicator指示器
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = viewBinding.magicIndicator;
        // Without the indicator view the method returns before creating mIndicatorHelper or the
        // navigator.
        if (magicIndicator == null) {
            LogE.LogE("MagicIndicator控件未找到");
            return;
        }

        mIndicatorHelper = new FragmentContainerHelper();

        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator =
                new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(requireContext());

        // 滚动时保持居中
        commonNavigator.setScrollPivotX(0.5f);

        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows mChannelList, matching the pager's page count.
                return mChannelList.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#ff4081"));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                //底部向上偏移 2dp，使指示器还要往上浮动2
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                return null;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                // The anonymous subclass switches to bold on selection and back to normal on
                // deselection.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    }
                };

                simplePagerTitleView.setText(mChannelList.get(index).getName());
                simplePagerTitleView.setTextSize(18.0f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                // Normal and selected colors are the same, so color does not mark the selected
                // tab; the typeface switch does.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));

                // Updates the indicator at once, then smooth-scrolls the pager; both
                // onPageSelected callbacks then report the same index to the helper again.
                simplePagerTitleView.setOnClickListener(v -> {
                    mIndicatorHelper.handlePageSelected(index);
                    // ViewPager2切换页面
                    viewBinding.vpNews.setCurrentItem(index, true);
                });

                return simplePagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // The navigator must be set on the indicator before the helper is attached to it.
        mIndicatorHelper.attachMagicIndicator(magicIndicator);
        mIndicatorHelper.setInterpolator(new DecelerateInterpolator(1.6f));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // 页面不可见时（隐藏、切换Tab等）
            viewBinding.progressBar.pause();
        } else {
            // 页面可见时（显示、切换Tab等）
            SetStatusBar();
        }
    }

    @Override
    public void onPause() {
        // Pauses the bar before the base onPause runs.
        viewBinding.progressBar.pause();
        super.onPause();
        LogE.LogCs("页面不可见 onPause");
    }

    @Override
    public void onStart() {
        // Runs on every start, so the hint follows the current stored token: "请登录" when it is
        // empty, "去提现" otherwise.
        super.onStart();
        if (MTKXXKV.XXGetString("token").isEmpty()) {
            viewBinding.progressBar.setButtonHint("请登录");
        }else {
            viewBinding.progressBar.setButtonHint("去提现");
        }
    }


}
