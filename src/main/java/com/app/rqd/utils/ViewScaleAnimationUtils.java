/*
 * Runs an endless pulse on a View by driving its scaleX and scaleY from a ValueAnimator, and keeps
 * one animator per view in a static WeakHashMap so later start and stop calls can find it.
 * Starting first stops any earlier animator for the same view, which cancels and unhooks it before
 * the new one is stored. The update listener reaches the view only through a WeakReference and
 * cancels itself once the view is collected. stopScaleAnimation cancels, unhooks and resets the
 * scale to 1, while stopAllScaleAnimations cancels every animator but leaves view scales as they
 * are.
 */
package com.app.rqd.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 控件放大缩小动画工具类
 * 作用：提供View的放大→缩小循环动画，支持自定义缩放比例、时长、插值器，可控制启动/停止
 */
public class ViewScaleAnimationUtils {
    // 默认动画插值器（加速减速，贴合视觉感受）
    private static final Interpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    // 弱引用管理动画，避免View销毁后仍持有动画导致内存泄漏（核心优化）
    private static final WeakHashMap<View, ValueAnimator> ANIMATOR_MAP = new WeakHashMap<>();

    /**
     * 启动View放大缩小动画（使用默认参数）
     * 默认参数：缩放范围1f→1.2f→1f，时长1000ms，插值器加速减速
     *
     * @param view 目标View
     */
    public static void startScaleAnimation(View view) {
        // The default pulse goes 1 → 1.2 → 1 once every 1000 ms.
        startScaleAnimation(view, 1f, 1.2f, 1000L);
    }

    /**
     * 启动View放大缩小动画（指定缩放范围和时长，插值器默认加速减速）
     *
     * @param view        目标View
     * @param smallScale  缩小倍数（如1f，原始大小）
     * @param bigScale    放大倍数（如1.2f，放大20%）
     * @param duration    动画总时长（毫秒）
     */
    public static void startScaleAnimation(View view, float smallScale, float bigScale, long duration) {
        startScaleAnimation(view, smallScale, bigScale, duration, DEFAULT_INTERPOLATOR);
    }

    /**
     * 启动View放大缩小动画（完整自定义参数）
     *
     * @param view        目标View（为null则不处理）
     * @param smallScale  缩小倍数（过小会导致"抖动"，建议≥0.5f）
     * @param bigScale    放大倍数（过大会溢出屏幕，建议≤1.5f）
     * @param duration    动画总时长（毫秒，包含放大和缩小）
     * @param interpolator 动画插值器（控制动画节奏，为null则用默认）
     */
    public static void startScaleAnimation(View view,
                                           float smallScale,
                                           float bigScale,
                                           long duration,
                                           Interpolator interpolator) {
        // 1. 安全校验：避免null指针
        if (view == null) {
            return;
        }
        // 先停止已有动画，避免叠加（核心优化）
        stopScaleAnimation(view);

        // 2. 创建动画（缩小→放大→缩小，实现循环）
        ValueAnimator animator = ValueAnimator.ofFloat(
                smallScale, bigScale, smallScale // 经过3个关键值，定义循环轨迹
        );

        // 3. 配置动画参数
        animator.setDuration(duration); // 总时长（放大+缩小总耗时）
        animator.setInterpolator(interpolator != null ? interpolator : DEFAULT_INTERPOLATOR);
        animator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        // The keyframes are symmetric (small, big, small), so REVERSE playback traces the same
        // path. Each cycle of one duration is a full pulse; with the default 1000 ms and the
        // symmetric accelerate-decelerate curve, the peak of 1.2 falls at about 500 ms.
        animator.setRepeatMode(ValueAnimator.REVERSE); // 从缩小开始，往返执行

        // 4. 动画监听：更新View缩放（核心逻辑）
        final WeakReference<View> viewRef = new WeakReference<>(view);
        animator.addUpdateListener(animation -> {
            View target = viewRef.get();
            // The view has been garbage-collected, so the animator stops itself instead of running
            // forever.
            if (target == null) {
                animation.cancel();
                return;
            }
            // 安全校验：避免View未测量
            if (target.getWidth() == 0 || target.getHeight() == 0) {
                // A view that is not measured yet skips the frame, so the pivot is never placed at
                // a zero-size center.
                return;
            }

            // getAnimatedValue returns a boxed Float, which the cast unboxes.
            float currentScale = (float) animation.getAnimatedValue();
            // 以View中心为基准缩放
            target.setPivotX(target.getWidth() / 2f);
            target.setPivotY(target.getHeight() / 2f);

            // 更新View缩放（X、Y方向同时缩放，保持比例）
            target.setScaleX(currentScale);
            target.setScaleY(currentScale);
        });

        // 5. 管理动画（存入弱引用Map，用于后续停止）
        ANIMATOR_MAP.put(view, animator);

        // 6. 启动动画（确保View已测量完成，避免layout未完成导致的缩放异常）
        view.post(() -> {
            // The start is posted to the view's message queue, so it runs on the UI thread after
            // any pending layout; the isRunning guard stops a second start of this animator.
            if (!animator.isRunning()) {
                animator.start();
            }
        });
    }

    /**
     * 停止指定View的缩放动画（避免内存泄漏）
     *
     * @param view 目标View
     */
    public static void stopScaleAnimation(View view) {
        if (view == null) {
            return;
        }
        // 取出并停止动画
        ValueAnimator animator = ANIMATOR_MAP.get(view);
        if (animator != null) {
            // Cancel runs before the listeners are removed, and the scale is reset to 1f whatever
            // smallScale was.
            animator.cancel(); // 停止动画（而非pause，确保动画完全终止）
            animator.removeAllUpdateListeners(); // 清空监听（避免残留回调）
            ANIMATOR_MAP.remove(view); // 从管理Map中移除
            // 重置View缩放，避免停止后View缩放状态残留
            view.setScaleX(1f);
            view.setScaleY(1f);
        }
    }

    /**
     * 停止所有已启动的缩放动画（如页面销毁时调用，清理资源）
     */
    public static void stopAllScaleAnimations() {
        // Views keep whatever scale they had at cancel time; only the map is cleared afterwards.
        for (ValueAnimator animator : ANIMATOR_MAP.values()) {
            if (animator != null) {
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
        }
        ANIMATOR_MAP.clear();
    }
}
