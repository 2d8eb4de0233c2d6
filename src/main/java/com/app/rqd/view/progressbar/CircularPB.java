/*
 * Draws a ring view made of a full background circle and a progress arc whose sweep is current
 * progress over max progress times 360 degrees. Each startProgress call animates progress forward
 * by half of the max over five seconds. When a step ends, the value is wrapped into 0..max and the
 * half-circle and stop listeners are told. A running total across steps fires the full-circle
 * listener once it reaches max. Starts requested during a step are stored and replayed on the main
 * Handler, onScrollStart starts a step when idle, and onScrollEnd pauses three seconds after the
 * last call.
 */
package com.app.rqd.view.progressbar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.rqd.utils.LogE;
import com.meldemex.resoullq.R;

public class CircularPB extends View {

    /**
     * When true, drawProgress draws the mCurrentAngle set by the animator or by
     * setProgressWithoutAnim instead of recomputing it from mCurrentProgress. This class only ever
     * sets it to true, so before either of those runs the angle comes from mCurrentProgress.
     */
    private boolean isAnimation;
    private boolean isAnimating;          // 动画是否正在执行（核心状态）
    private boolean isPaused;             // 动画是否被暂停（区分“暂停”和“停止”）
    private boolean hasPendingStartRequest; // 是否有待执行的启动请求（暂存重复调用）
    private boolean isCircleCallbackTriggered; // 标记：当前轮次是否已触发过整圈回调
    private boolean isCounterClockwise;


    private boolean isGradient;
    private int mRadius;
    private int mStrokeWidth;
    private int mProgressbarBgColor;
    private int mProgressColor;
    private float mMaxProgress;           // 总进度
    private float mCurrentProgress;       // 进度条当前进度
    private float mPauseProgress;         // 动画被暂停时的进度
    private float mRealTimeProgress = 0f; // 实时进度（滑动中更新）
    private float mHalfProgress; // 半圈进度（自动计算）
    private float mTotalProgress = 0f;    // 累计总进度（每一圈都累加）
    private int mStartAngle;
    private int[] colorArray;
    private float mCurrentAngle;
    private ValueAnimator mProgressAnimator;
    private Handler mMainHandler;
    public static final long CIRCLE_DURATION = 10_000;
    public static final long HALF_CIRCLE_DURATION = 5_000;
    public static final float HALF_PROGRESS_DEFAULT = 180f;
    public static final float MAX_PROGRESS_DEFAULT = 360f;
    public static final long SCROLL_STOP_DELAY = 3_000;
    public CircularPB(Context context) {
        this(context, null);
    }

    public CircularPB(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularPB(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All attributes come from the CircularProgressBar styleable, and the TypedArray is
        // recycled once every read below is done.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);
        //get radius
        mRadius = (int)obtainStyledAttributes.getDimensionPixelSize(R.styleable.CircularProgressBar_radius, dp2px(40));
        //get stroke-width of progress bar
        mStrokeWidth = (int)obtainStyledAttributes.getDimensionPixelSize(R.styleable.CircularProgressBar_strokeWidth, dp2px(6));
        //get background color
        mProgressbarBgColor = obtainStyledAttributes.getColor(R.styleable.CircularProgressBar_progressbarBackgroundColor, 0xffe0e0e0);
        //get progress color
        mProgressColor = obtainStyledAttributes.getColor(R.styleable.CircularProgressBar_progressbarColor, 0xff678fff);
        //get max progress
        mMaxProgress = obtainStyledAttributes.getInt(R.styleable.CircularProgressBar_maxProgress, 360);
        //get current progress
        mCurrentProgress = obtainStyledAttributes.getInt(R.styleable.CircularProgressBar_progress,0);
        //isgradient
        isGradient = obtainStyledAttributes.getBoolean(R.styleable.CircularProgressBar_gradient, true);

        mStartAngle = obtainStyledAttributes.getInt(R.styleable.CircularProgressBar_customAngle, 270);

        isCounterClockwise = obtainStyledAttributes.getBoolean(R.styleable.CircularProgressBar_counterClockwise, false);
        // A failing lookup is swallowed and colorArray stays null, so drawProgress falls back to
        // the single progress color.
        int colorArrayId = obtainStyledAttributes.getResourceId(R.styleable.CircularProgressBar_gradientColorArray, 0);
        if (colorArrayId != 0){
            try{
                colorArray = getContext().getResources().getIntArray(colorArrayId);
            } catch (Exception e){
            }
        }

        obtainStyledAttributes.recycle();
        // The default max of 360 gives a half of 180, which is the distance each startProgress
        // step covers.
        mHalfProgress = mMaxProgress / 2;
        mRealTimeProgress = mPauseProgress = mCurrentProgress; // 暂停进度始终基于当前进度
        isAnimating = false;
        hasPendingStartRequest = false;
        initHandlerAndRunnable();
    }

    private int dp2px(float dp){
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 6 dp at density 2.625 is
        // 15.75, plus 0.5 is 16.25, giving 16.
        return (int)(dp * scale + 0.5f);
    }

    /**
     * draw progress bar background
     * @param canvas
     * @param rectF
     */
    private void drawProgressbarBg(Canvas canvas, RectF rectF){
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(mStrokeWidth);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(mProgressbarBgColor);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // The background always sweeps a full 360 degrees, whatever the max progress.
        canvas.drawArc(rectF, mStartAngle, MAX_PROGRESS_DEFAULT, false,bgPaint);
    }

    /**
     * draw progress bar
     * @param canvas
     * @param rectF
     */
    private void drawProgress(Canvas canvas, RectF rectF){
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(mProgressColor);
        if (this.isGradient && colorArray != null){
            // Vertical gradient from the top to the bottom of the ring. With null positions the
            // colors are spaced evenly.
            LinearGradient linearGradient = new LinearGradient(
                    rectF.centerX(), rectF.top,
                    rectF.centerX(), rectF.bottom,
                    colorArray, null, Shader.TileMode.MIRROR
            );
            paint.setShader(linearGradient);
        }
        if(!isAnimation) {
            // Progress 90 of max 360 gives 90 degrees, and 90 of max 100 gives 324 degrees.
            mCurrentAngle = (mCurrentProgress / this.mMaxProgress) * 360;
        }
        // A negative sweep draws the arc counter-clockwise from the start angle.
        float sweepAngle = isCounterClockwise ? -mCurrentAngle : mCurrentAngle;
        canvas.drawArc(rectF, mStartAngle, sweepAngle, false, paint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // NaN or negative progress becomes 0. Progress above max is reset only when no step is
        // running, because a step may carry progress past max on purpose, for example 270 to 450.
        if (Float.isNaN(mCurrentProgress) || mCurrentProgress < 0) {
            mCurrentProgress = 0f; // 防止非法值破坏画面
        } else if (mCurrentProgress > mMaxProgress && !isAnimating) {
            // 超出最大进度时归零
            mCurrentProgress = 0f;
            mRealTimeProgress = 0f;
            mPauseProgress = 0f;
        }
        //get the centre of view
        int centerPoint = getWidth() / 2;
        RectF oval = new RectF();
        // The oval is inset by half the stroke so the stroke stays inside the view: width 220 with
        // stroke 16 gives 8 to 212. Only the width is used, which relies on onMeasure making the
        // view square.
        oval.left = (mStrokeWidth / 2);
        oval.top = (mStrokeWidth /2);
        oval.right = centerPoint * 2 - mStrokeWidth / 2;
        oval.bottom = centerPoint * 2 - mStrokeWidth / 2;
        drawProgressbarBg(canvas, oval);
        drawProgress(canvas, oval);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Mode 0 is UNSPECIFIED. Both it and AT_MOST size the view from the radius, so a radius of
        // 40 dp gives 80 dp.
        if (widthMode == 0 || widthMode == MeasureSpec.AT_MOST) {
            width = mRadius * 2;
        }else if (widthMode == MeasureSpec.EXACTLY){
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        // The height spec is ignored, and the height always equals the width.
        setMeasuredDimension(width, width);
    }

    public float getCurrentProgress() {
        float progress = 0f;
        // Real-time progress wins whenever it is above 0. At 0 the value comes from the running
        // progress wrapped by max, or from the paused value.
        if (mRealTimeProgress > 0) {
            progress = mRealTimeProgress;
        } else {
            progress = isAnimating ? (mCurrentProgress % mMaxProgress) : mPauseProgress;
        }
        // Clamped to 0..max, then rounded to two decimals: 123.456 becomes 12345.6, rounds to
        // 12346, and gives 123.46.
        return (float) Math.round(Math.max(0f, Math.min(progress, mMaxProgress)) * 100) / 100;
    }

    // 初始化Handler（主线程）和待执行的停止任务
    private void initHandlerAndRunnable() {
        mMainHandler = new Handler(Looper.getMainLooper());
        mScrollStopRunnable = () -> {
            // Acts only while a step is animating and not paused, so a post that is still pending
            // after a pause or reset does nothing.
            if(!isPaused && isAnimating) {
                pauseProgress();
                if (mProgressStopListener != null) {
                    mProgressStopListener.onProgressStop(getCurrentProgress());
                }
            }
        };
    }

    // 待执行的停止动画任务（核心：无滑动时执行）
    private Runnable mScrollStopRunnable;
    private void stopAnimator() {
        if (mProgressAnimator != null) {
            if (mProgressAnimator.isRunning()) {
                mProgressAnimator.cancel();
            }
            // The cancel above has already run the cancel listener, including any restart it
            // posts. Listeners are removed only after that, then the animator is dropped.
            mProgressAnimator.removeAllUpdateListeners();
            mProgressAnimator.removeAllListeners();
            mProgressAnimator = null;
        }
    }
    public void onScrollEnd() {
            // Each call replaces the pending pause, so the pause happens three seconds after the
            // last call.
            mMainHandler.removeCallbacks(mScrollStopRunnable);
            // 延迟3秒，无新滑动则停止
            mMainHandler.postDelayed(mScrollStopRunnable, SCROLL_STOP_DELAY);
    }

    public void onScrollStart() {
        // Only an idle or paused view is started, and only then is a pending pause removed. While
        // a step runs, a pending pause stays scheduled.
        if(isPaused || !isAnimating) {
            mMainHandler.removeCallbacks(mScrollStopRunnable);
            startProgress();
        }
    }

    public void pauseProgress(){
        LogE.LogCs("转圈暂停");
        if (mProgressAnimator != null && mProgressAnimator.isRunning()) {
            // pause() fires neither the cancel nor the end listener, so no pending restart is
            // replayed and no half-circle callback is sent. The next startProgress discards this
            // animator and starts from mCurrentProgress.
            mProgressAnimator.pause();
            // Stored wrapped by max, so 450 with max 360 is recorded as 90.
            mRealTimeProgress = mPauseProgress = mCurrentProgress % mMaxProgress; // 暂停时正确记录进度
            isAnimating = false;
            isPaused = true;
            hasPendingStartRequest = false;
            invalidate();
            // 触发停止回调
            if (mProgressStopListener != null) {
                mProgressStopListener.onProgressStop(getCurrentProgress());
            }
        }
    }
    /**
     * 重置进度条（清空所有进度和状态）
     * @param restartWhenDone true=重置后自动启动新任务；false=仅重置，需手动启动
     */
    public void resetProgress(boolean restartWhenDone) {
        // 1. 停止当前动画（使用统一的安全停止方法）
        stopAnimator();
        // 2. 清空所有进度相关变量
        mCurrentProgress = 0f;         // 当前进度归零
        mPauseProgress = 0f;           // 暂停进度归零
        mRealTimeProgress = 0f;        // 实时进度归零（关键：重置后进度显示从0开始）
        mTotalProgress = 0f;           // 累计进度归零
        isCircleCallbackTriggered = false;
        // 3. 重置其他状态
        mCurrentAngle = 0f;              // 重置旋转角度
        isAnimating = false;           // 标记动画未运行
        // Marked paused so that onScrollStart will start the view again.
        isPaused = true;
        hasPendingStartRequest = false; // 清除待启动请求
        invalidate();
        if (mProgressStopListener != null) {
            mProgressStopListener.onProgressStop(0.0f);
        }
        if (restartWhenDone) {
            // 重置完成后立即启动新动画
            mMainHandler.post(this::startProgress);
        }
    }

    private OnProgressStopListener mProgressStopListener;
    public void setColorArray(int[] colorArray){
        // A null array is ignored, but the view is still redrawn.
        if (colorArray != null){
            this.colorArray = colorArray;
        }
        invalidate();
    }
    public void setCounterClockwise(boolean isCounterClockwise){
        this.isCounterClockwise = isCounterClockwise;
        invalidate();
    }
    public void setCustomAngle(int mStartAngle){
        this.mStartAngle = mStartAngle;
        invalidate();
    }
    public void setGradient(boolean isGradient){
        this.isGradient = isGradient;
        invalidate();
    }

    // setter方法，自动计算半圈进度

    public void setMaxProgress(float maxProgress){
        // Non-positive values fall back to 360, and max 100 gives a half of 50. The current
        // progress is not rescaled.
        if(maxProgress > 0){
            this.mMaxProgress = maxProgress;
        }else{
            this.mMaxProgress = MAX_PROGRESS_DEFAULT;
        }
        mHalfProgress = mMaxProgress / 2; // 同步更新半圈进度
        mTotalProgress = 0f; // 重置累计进度
        invalidate();
    }


    // 完全循环完成回调
    private OnCircleCompleteListener mCircleCompleteListener;

    public void setOnCircleCompleteListener(OnCircleCompleteListener listener) {
        this.mCircleCompleteListener = listener;
    }

    // 半圈完成回调
    private OnHalfCircleCompleteListener mHalfCircleCompleteListener;
    public void setOnHalfCircleCompleteListener(OnHalfCircleCompleteListener listener) {
        this.mHalfCircleCompleteListener = listener;
    }




    public void setOnProgressStopListener(OnProgressStopListener listener){
        this.mProgressStopListener = listener;
    }
    public void setProgressWithoutAnim(float progressWithoutAnim) {
        stopAnimator();
        isAnimating = false;
        isPaused = true;
        hasPendingStartRequest = false;
        // 仅更新当前进度，不触发动画（用于滑动跟随）
        float clampedProgress = Math.max(0f, Math.min(progressWithoutAnim, mMaxProgress));
        mCurrentProgress = (float) Math.round(clampedProgress * 100) / 100;
        mPauseProgress = mCurrentProgress;
        mRealTimeProgress = mCurrentProgress; // 同步实时进度
        mTotalProgress = 0f; // 重置累计进度
        isCircleCallbackTriggered = false; // 重置整圈回调标记
        // drawProgress keeps this angle because isAnimation is set just below.
        mCurrentAngle = (mCurrentProgress / this.mMaxProgress) * 360;
        isAnimation = true;
        invalidate();
    }
    public void setProgressbarBackgroundColor(int progressbarBgColor){
        this.mProgressbarBgColor = progressbarBgColor;
        invalidate();
    }
    public void setProgressbarColor(int progressbarColor){
        this.mProgressColor = progressbarColor;
        invalidate();
    }
    public void setRadius(int radius){
        // Only redraws. The new radius changes the size only when the view is next measured.
        this.mRadius = radius;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth){
        this.mStrokeWidth = strokeWidth;
        invalidate();
    }


    public interface OnProgressStopListener{
        void onProgressStop(float pausedPos);
    }

    public interface OnHalfCircleCompleteListener {
        void onHalfCircleComplete();
    }

    // 完全循环完成回调接口
    public interface OnCircleCompleteListener {
        void onCircleComplete();
    }
    public void startProgress() {
        LogE.LogCs("转圈启动");
        // A call made while a step runs is stored and replayed when that step ends or is
        // cancelled.
        if (isAnimating) {
            hasPendingStartRequest = true; // 暂存启动请求
            return;
        }
        isCircleCallbackTriggered = false;
        stopAnimator(); // 清理旧动画
        isPaused = false;
        isAnimating = true;
        isAnimation = true; // 标记为动画状态（区分手动拖动）
        hasPendingStartRequest = false;
        float startProgress = mCurrentProgress;
        // 目标进度：从当前进度开始到半圈后（可能超过mMaxProgress）
        float targetProgress = startProgress + mHalfProgress;
        mProgressAnimator = ValueAnimator.ofFloat(startProgress, targetProgress);
        // No interpolator is set, so ValueAnimator's default easing applies rather than a constant
        // speed.
        mProgressAnimator.setDuration(HALF_CIRCLE_DURATION);
        mProgressAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            // The delta is measured against the previous frame's mCurrentProgress, so the total
            // grows by the distance actually animated.
            float deltaProgress = animatedValue - mCurrentProgress;
            // 处理进度跨0情况，避免负贡献
            if (deltaProgress < 0 && animatedValue < mCurrentProgress) {
                if (targetProgress > mMaxProgress) {
                    deltaProgress = mMaxProgress - mCurrentProgress + (animatedValue % mMaxProgress);
                }
            }
            mTotalProgress += deltaProgress;
            // 更新当前进度（保持原始累加，不截断以判断完整圈数）
            mCurrentProgress = animatedValue;
            mRealTimeProgress = animatedValue;
            // 计算当前角度：使用取模后的进度计算角度
            float displayProgress = animatedValue % mMaxProgress;
            mCurrentAngle = (displayProgress / mMaxProgress) * 360;
            invalidate();
            // 收集完整圈数后触发回调（仅一次）
            if (!isCircleCallbackTriggered && mTotalProgress >= mMaxProgress) {
                // Without a listener nothing is reset, the flag stays unset and the total keeps
                // growing.
                if (mCircleCompleteListener != null) {
                    isCircleCallbackTriggered = true;
                    mCircleCompleteListener.onCircleComplete();
                    // 回调后进度清零并重绘
                    mCurrentProgress = 0f;
                    mRealTimeProgress = 0f;
                    mPauseProgress = 0f;
                    // 重置累计进度（当前动画结束后重新开始计算）
                    mTotalProgress = 0f;
                    invalidate();
                    // Cancelling from inside the update listener runs onAnimationCancel, so
                    // onAnimationEnd returns early and this step gets no half-circle or stop
                    // callback from handleAnimationEnd.
                    mProgressAnimator.cancel();
                    isAnimating = false;
                    isPaused = true;
                }
            }
        });
        mProgressAnimator.addListener(new Animator.AnimatorListener() {
            private boolean mCancelled;

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                // Posted to the main Handler so the state changes after the animator finishes its
                // own end handling.
                mMainHandler.post(()->{
                    // 重置状态为“无动画”
                    handleAnimationEnd();
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
                isAnimating = false;
                isPaused = true;
                // A start requested during the cancelled step is replayed on a later pass of the
                // main loop.
                if (hasPendingStartRequest) {
                    mMainHandler.post(()->{
                        hasPendingStartRequest = false;
                        startProgress();
                    });
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        mProgressAnimator.start();
    }

    private void handleAnimationEnd() {
        // 动画内部已处理完整圈数，此处更新状态并通知监听
        float finalProgress = mCurrentProgress % mMaxProgress;
        mCurrentProgress = finalProgress;
        mPauseProgress = finalProgress;
        mRealTimeProgress = finalProgress;
        isAnimating = false;
        isPaused = true;
        invalidate();
        // 半圈回调
        if (mHalfCircleCompleteListener != null) {
            mHalfCircleCompleteListener.onHalfCircleComplete();
        }
        if (mProgressStopListener != null) {
            mProgressStopListener.onProgressStop(getCurrentProgress());
        }
        // A start requested while this step ran begins a new step from the wrapped value.
        if (hasPendingStartRequest) {
            hasPendingStartRequest = false;
            mMainHandler.post(this::startProgress);
        }
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // Listeners are cleared, so after reattaching none are called until they are set again.
        mProgressStopListener = null;
        mHalfCircleCompleteListener = null;
        mCircleCompleteListener = null;
    }
}
