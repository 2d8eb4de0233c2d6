/*
 * Wraps one ViewPager2 and keeps a single flag that two mechanisms both follow: a touch listener
 * installed at construction, and the pager's own user-input switch, which only setScrollEnabled
 * changes.
 */
package com.app.rqd.view.viewpager;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 滑动控制器
 * 职责：通过触摸事件拦截控制ViewPager2的左右滑动
 */
public class ViewPager2ScrollController {
    // 控制ViewPager2滑动的开关（默认为true表示允许滑动）
    private boolean isScrollEnabled = true;
    // 绑定的ViewPager2实例
    private final ViewPager2 mViewPager2;
    
    public ViewPager2ScrollController(ViewPager2 viewPager2) {
        this.mViewPager2 = viewPager2;
        initTouchInterceptor();
    }

    /**
     * The lambda reads the field on every event, so later setScrollEnabled calls take effect
     * without reinstalling the listener. Returning true consumes the event before the pager
     * handles it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTouchInterceptor() {
        // 设置OnTouchListener拦截ViewPager2的触摸事件
        mViewPager2.setOnTouchListener((v, event) -> {
            // 如果滑动功能被禁用
            // 返回true消费触摸事件（阻止事件传递给ViewPager2）
            // 否则返回false（允许正常处理触摸事件）
            return !isScrollEnabled;
        });
    }

    /**
     * 获取滑动功能当前状态
     * @return true表示允许滑动，false表示禁止滑动
     */
    public boolean isScrollEnabled() {
        return isScrollEnabled;
    }

    /**
     * 设置ViewPager2的滑动启用状态
     * @param enabled true表示允许滑动，false表示禁止滑动
     */
    public void setScrollEnabled(boolean enabled) {
        isScrollEnabled = enabled;
        // The constructor never calls this, so the pager's built-in input switch stays at its
        // default (enabled) until the first call.
        mViewPager2.setUserInputEnabled(enabled);
    }
}
