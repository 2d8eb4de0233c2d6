/*
 * Draws a stroked ring inside the view bounds, rotated by currentRotation about its centre. A
 * Runnable reposts itself every FRAME_INTERVAL ms and advances the angle by
 * 360/rotationDuration*16 degrees each step. It resets the angle to 0 on reaching 360 and notifies
 * the listener at most once per rotationDuration ms. startRotation and stopRotation gate that loop
 * through isRotating and removeCallbacks, and detaching from the window stops it. setPauseDrawing
 * blanks the ring without halting the angle.
 */
package com.app.rqd.view.xuanfu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条绘制控件
 * 使用postDelayed按固定帧间隔实现旋转，每转一圈回调一次
 */
public class CircleProgressView extends View {

    /**
     * Delay between rotation steps in milliseconds, and the time unit used to size each step's
     * angle.
     */
    private static final long FRAME_INTERVAL = 16;//帧间隔

    private Paint progressPaint;
    private RectF progressRect;
    private int progressColor = Color.RED;
    private float strokeWidth = 4;

    // 旋转相关
    private long rotationDuration = 3000;
    /**
     * Degrees in [0, 360). At 360 it is reset to 0 rather than wrapped, so any overshoot is
     * dropped.
     */
    private float currentRotation = 0;
    private boolean isRotating = false;
    /**
     * Starts at 0, so the first full turn always passes the time check in run().
     */
    private long lastCompleteTime = 0;// 上次完成一圈的时间


    // 暂停绘制开关
    private boolean isPauseDrawing = false;

    // 完成一圈回调
    public interface OnCircleCompleteListener {
        /**
         * 完成一圈时回调
         */
        void onCircleComplete();
    }

    // 完成一圈回调监听
    private OnCircleCompleteListener completeListener;

    // 设置完成一圈回调
    public void setOnCircleCompleteListener(OnCircleCompleteListener listener) {
        this.completeListener = listener;
    }

    public CircleProgressView(Context context) {
        super(context);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressRect = new RectF();
    }

    // 获取当前是否在旋转
    public boolean isRotating() {
        return isRotating;
    }

    // 视图分离时移除回调
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRotation();
    }

    // 核心绘制方法
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While paused nothing is drawn at all, so the ring vanishes rather than freezing, and the
        // runnable keeps advancing the angle.
        if (isPauseDrawing) return; // 暂停时不绘制
        // 旋转画布后绘制圆
        canvas.rotate(currentRotation, progressRect.centerX(), progressRect.centerY());
        canvas.drawArc(progressRect, 0, 360, false, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float halfStroke = strokeWidth / 2;
        // The stroke is centred on the path, so the rect is inset by half its width to keep it
        // inside the view. For example, stroke 4 on a 60x60 view gives a rect from 2,2 to 58,58.
        progressRect.set(halfStroke, halfStroke, w - halfStroke, h - halfStroke);
    }

    // 核心旋转逻辑（每帧按固定角度旋转，转满一圈时回调）
    private final Runnable rotationRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRotating) return;

            // 按帧间隔计算旋转角度，rotationDuration毫秒转一圈
            float anglePerFrame = (360f / rotationDuration) * FRAME_INTERVAL;
            currentRotation += anglePerFrame;

            // 如果已经完成360度的旋转，重置角度
            if (currentRotation >= 360f) {
                currentRotation = 0f; // 重置角度

                // 计算是否至少经过了一个完整的旋转周期
                long currentTime = System.currentTimeMillis();
                // A turn completed less than rotationDuration ms after the last report is not
                // reported. With the defaults, on-time turns take about 3008 ms and each one
                // passes.
                if (currentTime - lastCompleteTime >= rotationDuration) {
                    // 记录完成一圈的时间
                    lastCompleteTime = currentTime;

                    // 通知回调，完成一圈
                    if (completeListener != null) {
                        completeListener.onCircleComplete();
                    }
                }
            }

            // Redraw is skipped while paused but the loop still reposts, so drawing resumes at the
            // advanced angle.
            if (!isPauseDrawing) invalidate();
            // The loop keeps itself alive until stopRotation removes the pending post or
            // isRotating is false at the next run.
            postDelayed(this, FRAME_INTERVAL);
        }
    };

    // 开始旋转
    public void startRotation() {
        if (isRotating) return;
        isRotating = true;
        // The isRotating guard already stops repeated starts from stacking loops; clearing any
        // pending post is a second guard before the single new one.
        removeCallbacks(rotationRunnable);

        postDelayed(rotationRunnable, FRAME_INTERVAL);
    }

    // 停止旋转
    public void stopRotation() {
        isRotating = false;
        // Angle and lastCompleteTime are left as they are, so a later start resumes from the same
        // angle.
        removeCallbacks(rotationRunnable);
    }

    public void setPauseDrawing(boolean pause) {
        isPauseDrawing = pause;
        // Only resuming triggers a redraw; pausing takes effect at the next onDraw.
        if (!pause) invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        progressPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        progressPaint.setStrokeWidth(width);
        float halfStroke = width / 2;
        // Uses the current size, which is 0 before the first layout; onSizeChanged recomputes the
        // rect once real dimensions arrive.
        progressRect.set(halfStroke, halfStroke, getWidth() - halfStroke, getHeight() - halfStroke);
        invalidate();
    }

    public void setRotationDuration(long duration) {
        // run() reads this field on every step, so a new duration changes the step angle
        // immediately, and the turn in progress continues from its current angle.
        rotationDuration = duration;

    }
}
