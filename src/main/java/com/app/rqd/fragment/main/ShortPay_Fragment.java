/*
 * Builds a tabbed pager of category lists from ShortPayModel.recordList. It creates one
 * ShortPayList_Fragment per record, puts them in a ViewPager2, and keeps a MagicIndicator title
 * bar in step through a FragmentContainerHelper. Building happens in initView if categories are
 * already loaded, or later when the "视频列表" event arrives. isInit keeps it from running twice. On
 * each page selection, only the selected child is marked visible and asked to load its data.
 */
package com.app.rqd.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.app.rqd.adapter.NewsViewPager2Adapter;
import com.app.rqd.base.BaseFragment;
import com.app.rqd.entry.EntryByType;
import com.app.rqd.eventbus.LiveDataBus;
import com.app.rqd.fragment.main.shortpay.ShortPayList_Fragment;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.ScaleTransitionPagerTitleView;
import com.app.rqd.view.LinePagerIndicator1;
import com.gyf.immersionbar.ImmersionBar;
import com.meldemex.resoullq.R;
import com.meldemex.resoullq.databinding.FragmentShortpayBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ShortPay_Fragment extends BaseFragment<FragmentShortpayBinding> {
    private NewsViewPager2Adapter mPagerAdapter;
    /**
     * Children are added in recordList order, so a pager position, a title index and a list index
     * all name the same category.
     */
    private final List<Fragment> mChildFragmentList = new ArrayList<>();
    /**
     * Becomes true only once a build has actually started.
     */
    public boolean isInit = false;
    private FragmentContainerHelper mIndicatorHelper;

    public ShortPay_Fragment() {}

    public static ShortPay_Fragment newInstance() {
        ShortPay_Fragment fragment = new ShortPay_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置状态栏
     */
    public void SetStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected FragmentShortpayBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShortpayBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initParams(Bundle bundleConfig) {
        SetStatusBar();
    }

    @Override
    protected void initView() {
        super.initView();
        initAll();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void initData() {
        // Covers the case where categories arrive after the view was created; initAll is
        // idempotent, so an event after a build does nothing.
        LiveDataBus.getInstance().getChannel("视频列表").observeSingle(this, s -> initAll());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            SetStatusBar();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogE.LogE("我的页面展示了");

    }

    public void initAll() {
        // Returning before isInit is set leaves the build available to a later call once
        // categories load.
        if (ShortPayModel.recordList.isEmpty()) return;
        if (isInit) return;
        // Set before building so any re-entrant call returns at once.
        isInit = true;
        // Order matters: the adapter needs the filled child list, and the page callbacks use
        // mIndicatorHelper, which initMagicIndicator creates.
        initChildFragments();
        initViewPager2();
        initMagicIndicator();
        bindIndicatorAndViewPager();
    }

    private void bindIndicatorAndViewPager() {
        viewBinding.vpNews.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mIndicatorHelper.handlePageSelected(position);
            }
        });
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = viewBinding.magicIndicator;
        if (magicIndicator == null) {
            LogE.LogE("MagicIndicator控件未找到");
            return;
        }
        // Helper提供了与ViewPager2联动的核心功能
        mIndicatorHelper = new FragmentContainerHelper();

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        // 设置标题栏居中
        commonNavigator.setScrollPivotX(0.5f);

        // 必须设置Adapter
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read live from the shared list, which initAll has already found
                // non-empty.
                return ShortPayModel.recordList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator1 indicator = new LinePagerIndicator1(context);
                indicator.setMode(0);
                indicator.setIndicatorResource(R.mipmap.icon_icator);
                // Offsets are given in dp and converted to pixels: 5dp upward and 10dp along X.
                indicator.setYOffset(UIUtil.dip2px(context,-5));
                indicator.setXOffset(UIUtil.dip2px(context,10));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Titles come from recordList by index, so the first tab shows the prepended
                // entry.
                titleView.setText(ShortPayModel.recordList.get(index).getName());
                titleView.setTextSize(18);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                // A tap moves the indicator immediately, then smooth-scrolls the pager. The
                // resulting onPageSelected reports the same index again.
                titleView.setOnClickListener(view -> {

                    mIndicatorHelper.handlePageSelected(index);
                    viewBinding.vpNews.setCurrentItem(index,true);
                });
                return titleView;
            }
        });
        // 设置导航适配器
        magicIndicator.setNavigator(commonNavigator);

        // 关联Indicator
        mIndicatorHelper.attachMagicIndicator(magicIndicator);
        mIndicatorHelper.setInterpolator(new DecelerateInterpolator(1.6f));

    }

    private void initViewPager2() {
        ViewPager2 vpNews = viewBinding.vpNews;
        // The limit equals the category count, so every page stays alive once created. Example: 6
        // categories give a limit of 6. The value is at least 1 because initAll returns on an
        // empty list.
        vpNews.setOffscreenPageLimit(ShortPayModel.recordList.size());
        mPagerAdapter = new NewsViewPager2Adapter(requireActivity(), mChildFragmentList);
        vpNews.setAdapter(mPagerAdapter);
        vpNews.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        vpNews.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogE.LogCs("当前的fragmen " + position);
                // Each list child gets setUserVisibleHint(true) only at the selected position and
                // false everywhere else.
                for (int i = 0; i < mChildFragmentList.size(); i++) {
                    Fragment fragment = mChildFragmentList.get(i);
                    if (fragment instanceof ShortPayList_Fragment) {
                        ((ShortPayList_Fragment) fragment).setUserVisibleHint(i == position);
                    }
                }

                // GetData is called on every selection, including a return to an earlier page;
                // whether it refetches is up to the child.
                Fragment fragment = mChildFragmentList.get(position);
                if (fragment instanceof ShortPayList_Fragment) {
                    ((ShortPayList_Fragment) fragment).GetData();
                }


                // 同步ViewPager2滑动到Indicator的位置
                mIndicatorHelper.handlePageSelected(position);
            }
        });
    }

    public void initChildFragments() {
        int index = 0;
        for (EntryByType.DataDTO.RecordsDTO dataBean : ShortPayModel.recordList) {
            // The index passed to each child equals its position in mChildFragmentList and
            // recordList.
            ShortPayList_Fragment newsFragment = ShortPayList_Fragment.newInstance(index, dataBean.getName(), dataBean.getValue());
            index++;
            mChildFragmentList.add(newsFragment);
        }
    }
}
