/*
 * Keeps one process-wide manager that attaches a single BaseFloatView to an Activity's content
 * FrameLayout. Callers chain with(activity), add(view) and show(), and show throws unless the
 * first two have supplied an activity, a view and a content container. with also registers a
 * lifecycle observer, so the Activity's ON_DESTROY calls the static hide, which detaches and
 * releases the view and clears every reference. The pause, resume and paused-state methods only
 * forward to the view when it is a RotateProgressFloatView.
 */
package com.app.rqd.view.floatview2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class FloatManager {
    /**
     * Created lazily by with and never set back to null here; hide clears its fields but keeps the
     * instance.
     */
    private static FloatManager instance;
    private Activity mActivity;
    private FrameLayout mContentView;
    private BaseFloatView mFloatView;
    /**
     * Becomes true only after show adds the view to the container, and while it is true add will
     * not swap the view.
     */
    private boolean mIsShowing = false;

    // 生命周期监听器
    private final LifecycleEventObserver mLifecycleEventObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // 当Activity销毁时自动移除浮动视图
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Calls the static hide, which acts on the shared instance's current fields.
                hide();
            }
        }
    };

    private FloatManager() {
    }

    /**
     * 添加生命周期观察者
     */
    private void addLifecycle(Activity targetActivity) {
        // 如果是ComponentActivity，添加生命周期观察
        if (targetActivity instanceof ComponentActivity) {
            // Removing before adding keeps repeated with() calls on the same activity from
            // registering the observer twice. Activities that are not ComponentActivity get no
            // automatic hide on destroy.
            ComponentActivity activity = (ComponentActivity) targetActivity;
            // 移除可能存在的旧观察者，避免重复添加
            activity.getLifecycle().removeObserver(mLifecycleEventObserver);
            // 添加新的生命周期观察者
            activity.getLifecycle().addObserver(mLifecycleEventObserver);
        }
    }

    /**
     * 参数验证
     */
    private void checkParams() {
        // The checks run in call order, so a missing activity is reported before a missing view or
        // container.
        if (mActivity == null) {
            throw new IllegalStateException("You must call with(Activity) before show()");
        }

        if (mFloatView == null) {
            throw new IllegalStateException("You must call add(BaseFloatView) before show()");
        }

        if (mContentView == null) {
            throw new IllegalStateException("Content view is null (Activity may be destroyed)");
        }
    }

    /**
     * 隐藏浮动视图
     */
    public static void hide() {
        // Returns without doing anything when with has never been called.
        if (instance == null) return;
        instance.mIsShowing = false;
        // 旋转进度类型的浮动视图需先停止进度
        if (instance.mFloatView instanceof RotateProgressFloatView) {
            ((RotateProgressFloatView) instance.mFloatView).stopProgress();
        }

        // The view is removed only while it is still a child of the stored content view, so a view
        // already moved elsewhere is left attached.
        if (instance.mContentView != null && instance.mFloatView != null) {
            // 只有当父容器正确时才移除
            if (instance.mFloatView.getParent() == instance.mContentView) {
                instance.mContentView.removeView(instance.mFloatView);
            }
        }

        // 释放悬浮窗资源
        if (instance.mFloatView != null) {
            // After release the reference is dropped, so the next show needs a fresh add or
            // checkParams throws.
            instance.mFloatView.release();
            instance.mFloatView = null;
        }

        // 移除生命周期观察者，避免内存泄漏
        if (instance.mActivity instanceof ComponentActivity) {
            ComponentActivity componentActivity = (ComponentActivity) instance.mActivity;
            componentActivity.getLifecycle().removeObserver(instance.mLifecycleEventObserver);
        }

        // 清除引用
        instance.mActivity = null;
        instance.mContentView = null;
    }

    /**
     * 绑定Activity并初始化FloatManager
     *
     * @param activity 用于绑定的Activity
     * @return FloatManager实例
     * @throws NullPointerException 当activity为null时抛出
     */
    public static FloatManager with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("Activity cannot be null!");
        }

        if (instance == null) {
            instance = new FloatManager();
        }
        // android.R.id.content is the FrameLayout that holds the Activity's own layout, so the
        // float view is placed above that layout.
        FrameLayout decorView = activity.findViewById(android.R.id.content);
        instance.mContentView = decorView;

        // 设置当前activity
        instance.mActivity = activity;

        // 添加生命周期观察
        instance.addLifecycle(activity);

        return instance;
    }

    /**
     * 添加浮动视图到管理器
     *
     * @param view 要管理的浮动视图
     * @return 当前FloatManager实例，用于链式调用
     * @throws NullPointerException 当view为null时抛出
     */
    public FloatManager add(BaseFloatView view) {
        // A null view throws even while showing, before the showing check is reached.
        if (view == null) {
            throw new NullPointerException("FloatView cannot be null!");
        }

        // 如果未显示状态，直接引用对象，否则不允许修改
        if (!mIsShowing) {
            // While showing, the passed view is silently dropped and the chain still continues
            // with the old view.
            mFloatView = view;
        }
        return this;
    }

    /**
     * 判断进度是否处于暂停状态
     * 仅当浮动视图是RotateProgressFloatView时有效，其他类型固定返回false
     * @return true：进度已暂停；false：未暂停/非旋转图像类型
     */
    public boolean isProgressPaused() {
        // 类型判定：仅旋转图像类型支持该方法，非该类型直接返回默认值
        if (mFloatView instanceof RotateProgressFloatView) {
            // 强转后调用子类专属方法，仅在旋转图像类型时执行
            return ((RotateProgressFloatView) mFloatView).isPaused();
        }
        // 非旋转图像类型：返回默认值false（无暂停概念）
        return false;
    }

    /**
     * 检查浮动视图是否正在显示
     *
     * @return 是否正在显示浮动视图
     */
    public boolean isShowing() {
        return mIsShowing;
    }

    /**
     * 全局暂停进度（仅旋转进度类型的浮动视图有效）
     */
    public void pauseProgress() {
        // 通用判定：仅当当前浮动视图为旋转图像类型时，才调用暂停方法
        if (mFloatView instanceof RotateProgressFloatView) {
            // 强转为子类后，调用RotateProgressFloatView的专属暂停方法
            ((RotateProgressFloatView) mFloatView).pauseProgress();
        }
        // 非旋转图像类型：直接忽略，无进度/暂停概念，避免ClassCastException
    }

    /**
     * 全局恢复进度（仅旋转进度类型的浮动视图有效）
     */
    public void resumeProgress() {
        // 同理：仅旋转图像类型支持恢复，非该类型直接忽略
        if (mFloatView instanceof RotateProgressFloatView) {
            ((RotateProgressFloatView) mFloatView).resumeProgress();
        }
    }

    /**
     * 显示浮动视图
     */
    public void show() {
        // 参数验证
        checkParams();

        // 检查并处理父容器的引用
        if (!mIsShowing) {
            // 从父容器移除
            if (mContentView != null && mFloatView != null && mFloatView.getParent() != null) {
                ((FrameLayout) mFloatView.getParent()).removeView(mFloatView);
            }

            // 添加视图并更新状态
            if (mContentView != null && mFloatView != null) {
                // addView keeps the view's own layout params if it has any, otherwise it uses the
                // container's defaults.
                mContentView.addView(mFloatView);
                // Moving the view to the end of the child list makes it draw above any siblings
                // that are already present.
                mFloatView.bringToFront();
                // The flag is set only once the view is actually added, so a repeated show() while
                // showing does nothing.
                mIsShowing = true;
            }
        }
    }
}
