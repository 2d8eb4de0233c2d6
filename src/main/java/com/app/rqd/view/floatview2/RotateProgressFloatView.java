/*
 * Shows a draggable floating view holding a circular progress bar that fills from 0 to 360 over
 * ten seconds and reports when it fills. startProgress resets the state and calls startAnimator.
 * pauseProgress, pauseAfterDelay and resumeProgress pause and resume that same animator, while
 * stopProgress and release cancel it and reset the bar. The animator callbacks and the public
 * controls share the isPaused and isCompleted flags, which decide which controls take effect.
 * mProgressBar is only assigned in getChildView, so the child view must be inflated before any
 * progress method runs.
 */
package com.app.rqd.view.floatview2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.meldemex.resoullq.R;

public class RotateProgressFloatView extends BaseFloatView {
    // 转圈满进度时长
    private static final long ROTATE_DURATION = 10000;
    // 自定义转圈满进度监听
    private OnProgressCompletedListener mCompletedListener;
    private CircularProgressBar mProgressBar;
    private ValueAnimator mRotateAnimator;
    // 吸附位置类型
    private int mAdsorbType = 1002;
    // 暂停瞬间进度
    private float mPausedProgress = 0f;
    private boolean isPaused = false;
    private boolean isCompleted = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public interface OnProgressCompletedListener {
        void onProgressCompleted();
    }
    public RotateProgressFloatView(Context context) {
        super(context);
    }
    // 启动指定进度
    private void startAnimator(float startProgress, float endProgress) {
        // Cancelling the old animator runs its cancel listener right away, which clears isPaused,
        // isCompleted and mPausedProgress.
        if (mRotateAnimator != null && mRotateAnimator.isRunning()) {
            mRotateAnimator.cancel();
        }
        // 计算从开始进度到结束进度的总进度值（0-360）
        float totalProgress = endProgress - startProgress;
        // 进度转换为动画时长
        long duration = (long) (totalProgress * ROTATE_DURATION / 360);
        mRotateAnimator = ValueAnimator.ofFloat(startProgress, endProgress);
        mRotateAnimator.setDuration(duration);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setRepeatCount(0);
        // 进度更新监听
        mRotateAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            mProgressBar.setProgressWithoutAnim(progress);
        });
        // 动画状态监听
        mRotateAnimator.addListener(new Animator.AnimatorListener() {
            // Each call builds a new listener, so this flag belongs to one animator instance only.
            private boolean mCanceled = false;
            @Override
            public void onAnimationStart(Animator animator) {

            }
            @Override
            public void onAnimationEnd(Animator animator) {
                // Android also calls onAnimationEnd after onAnimationCancel, and this guard keeps
                // a cancelled run from being marked complete.
                if (mCanceled) {
                    return;
                }
                isCompleted = true;
                mProgressBar.setText("完成");
                isPaused = false;
                mPausedProgress = 0f;
                if (mCompletedListener != null) {
                    mCompletedListener.onProgressCompleted();
                }
            }
            @Override
            public void onAnimationCancel(Animator animator) {
                mCanceled = true;
                mProgressBar.setText("已取消");
                isPaused = false;
                isCompleted = false;
                mPausedProgress = 0f;
            }
            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mRotateAnimator.start();
    }
    @Override
    protected int toPixelSize(float dpValue) {
        return super.toPixelSize(dpValue);
    }
    @Override
    protected int getAdsorbType() {
        return mAdsorbType;
    }
    @Override
    public long getAdsorbTime() {
        return 0;
    }
    @Override
    protected boolean getIsCanDrag() {
        return true;
    }
    @Override
    protected View getChildView() {
        // Inflated with no parent, so the layout root's own layout params are not applied.
        // mProgressBar is assigned here and is used by every progress method.
        View parentView = LayoutInflater.from(getContext()).inflate(R.layout.float_progress_view, null);
        mProgressBar = parentView.findViewById(R.id.circular_progress_bar);
        return parentView;
    }
    // 是否完成
    public boolean isCompleted() {
        return isCompleted;
    }
    // 是否暂停
    public boolean isPaused() {
        return isPaused;
    }
    // 延迟暂停动画
    public void pauseAfterDelay(long delay) {
        // Drops any earlier delayed pause, so only the latest delay counts.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            // Checked when the delay expires rather than when it is scheduled, so a run that
            // finishes in the meantime is left alone.
            if (!isCompleted()) {
                pauseProgress();
            }
        }, delay);
    }
    // 暂停达到当前的动画
    public void pauseProgress() {
        if (mRotateAnimator != null && mRotateAnimator.isRunning() && !isPaused && !isCompleted) {
            isPaused = true;
            // resumeProgress continues the same animator rather than restarting from this stored
            // value.
            mPausedProgress = (float) mRotateAnimator.getAnimatedValue();
            mRotateAnimator.pause();
            mProgressBar.setText("已暂停");
        }
    }
    // 销毁
    @Override
    public void release() {
        super.release();
        // Dereferences mProgressBar, so release must come after the child view is inflated.
        stopProgress();
        mHandler.removeCallbacksAndMessages(null);
    }
    // 重新开始动画
    public void restartProgress() {
        startProgress();
    }
    // 恢复动画
    public void resumeProgress() {
        if (mRotateAnimator != null && isPaused && !isCompleted) {
            isPaused = false;
            mRotateAnimator.resume();
            mProgressBar.setText("加载中...");
        }
    }
    // 设置吸附位置，仅接受1001或1002
    public void setAdsorbType(int mAdsorbType) {
        if (mAdsorbType == 1001 || mAdsorbType == 1002) {
            this.mAdsorbType = mAdsorbType;
        }
    }
    // 绑定自定义转圈满进度监听
    public void setOnProgressCompletedListener(OnProgressCompletedListener listener) {
        this.mCompletedListener = listener;
    }
    // 开始动画
    public void startProgress() {
        isPaused = false;
        isCompleted = false;
        mPausedProgress = 0f;
        mProgressBar.setProgressWithoutAnim(0f);
        mProgressBar.setText("加载中...");
        startAnimator(0f, 360f);
    }
    // 销毁动画
    public void stopProgress() {
        if (mRotateAnimator != null) {
            // Cancel fires the listener, which sets the cancelled text. The text set below runs
            // afterwards and replaces it.
            mRotateAnimator.cancel();
            // Nulled so that pauseProgress and resumeProgress do nothing until startProgress
            // creates a new animator.
            mRotateAnimator = null;
        }
        isPaused = false;
        isCompleted = false;
        mPausedProgress = 0f;
        mProgressBar.setProgressWithoutAnim(0f);
        mProgressBar.setText("未开始");
        mHandler.removeCallbacksAndMessages(null);
    }
}
