/*
 * Reports each vertical scroll change of a ScrollView to up to two optional listeners, one slot
 * per interface. Setting a listener replaces the earlier one, and null clears it. The first
 * listener receives the scroll offset scaled by 0.65, the second the raw offset, both read from
 * getScrollY after the superclass has handled the change.
 */
package com.app.rqd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnimationNestedScrollView extends ScrollView {

    private OnAnimationScrollChangeListener listener;
    private OnAnimationScrollChangeListeners listeners;

    public AnimationNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public AnimationNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // For example, a scrollY of 200 arrives here as 130.0f, while the second listener gets
            // 200.0f.
            listener.onScrollChanged(getScrollY() * 0.65f); // 触发回调，传递缩放后的滚动Y值
        }

        if (listeners != null) {
            listeners.onScrollChangeds(getScrollY());
        }
    }

    /**
     * 设置滚动监听器
     */
    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    public void setOnAnimationScrollListeners(OnAnimationScrollChangeListeners listeners) {
        this.listeners = listeners;
    }

    public interface OnAnimationScrollChangeListeners {
        void onScrollChangeds(float scrollY);
    }

    /**
     * 滚动监听回调接口（对外暴露）
     */
    public interface OnAnimationScrollChangeListener {
        void onScrollChanged(float scrollY);
    }
}
