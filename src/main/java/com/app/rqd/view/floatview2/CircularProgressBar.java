/*
 * Draws a circular progress ring with a full background circle, an arc whose sweep is progress/max
 * of 360 degrees, and a centred text label. The arc starts at a configurable angle, can run
 * counter-clockwise and can use a vertical linear gradient. The constructor reads XML attributes
 * with defaults, and each setter stores a field and calls invalidate. onDraw then rebuilds its
 * Paint objects from those fields on every pass. onMeasure makes the view square from the width
 * spec, and onDraw sizes the ring from the width alone, so both rely on that square shape.
 */
package com.app.rqd.view.floatview2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meldemex.resoullq.R;

public class CircularProgressBar extends View {

    private long mDuration = 1000;           //动画总时长
    private int mProgressbarBgColor;            //进度条背景色
    private int mStrokeWidth;                //进度条背景和进条的画笔宽度 px
    private int mProgressColor;                 //进度条的画笔颜色
    private int[] colorArray;                // 进度条渐变数组
    /**
     * When true, drawProgress leaves mCurrentAngle as it is instead of recomputing it from
     * mCurrentProgress; setProgressWithoutAnim resets it to false.
     */
    private boolean isAnimation;             //执行动画的就不手动设置进度
    private float mMaxProgress;              //进度条最大刻度
    private float mCurrentProgress;          //当前进度
    private int mRadius;                    //进度条中心圆半径 px
    private String mText;           //圆圈中间文字
    private float mTextSize;                 //圆圈中间文字的大小  px
    private int mTextColor;         //圆圈中间文字的颜色

    private boolean isGradient;            //是否开启渐变色
    private int mStartAngle;              //初始圆点的角度 0:3点钟方向  270:12点钟方向(默认)
    private boolean isCounterClockwise;           // 是否逆时针

    /**
     * Sweep in degrees, for example progress 90 gives 90 with max 360, or 324 with max 100.
     */
    private float mCurrentAngle;//当前进度值所对应的画笔要旋转的角度

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);


        mRadius = typedArray.getDimensionPixelSize(R.styleable.CircularProgressBar_radius, dp2px(40));
        mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.CircularProgressBar_strokeWidth, dp2px(6));
        mProgressbarBgColor = typedArray.getColor(R.styleable.CircularProgressBar_progressbarBackgroundColor, 0xFFE0E0E0);

        mProgressColor = typedArray.getColor(R.styleable.CircularProgressBar_progressbarColor, 0xFF678FFF);

        // The default max of 360 makes progress units equal to degrees unless the layout sets
        // another max.
        mMaxProgress = typedArray.getInt(R.styleable.CircularProgressBar_maxProgress, 360);
        mCurrentProgress = typedArray.getInt(R.styleable.CircularProgressBar_progress, 0);


        // Falls back to a fixed label when the layout gives no text, so mText is non-null after
        // construction.
        mText = typedArray.getString(R.styleable.CircularProgressBar_text) == null ? "未开始" : typedArray.getString(R.styleable.CircularProgressBar_text);
        mTextColor = typedArray.getColor(R.styleable.CircularProgressBar_textColor, 0xFF333333);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.CircularProgressBar_textSize, dp2px(12));


        isGradient = typedArray.getBoolean(R.styleable.CircularProgressBar_gradient, true);
        mStartAngle = typedArray.getInt(R.styleable.CircularProgressBar_customAngle, 270);
        isCounterClockwise = typedArray.getBoolean(R.styleable.CircularProgressBar_counterClockwise, false);

        // A resource id of 0 means no gradient array attribute was given.
        int n = typedArray.getResourceId(R.styleable.CircularProgressBar_gradientColorArray, 0);
        int[] colorArr = null;
        try {
            colorArr = n != 0 ? getContext().getResources().getIntArray(n) : null;
        } catch (Exception e) {
            // 资源无效时使用默认渐变色
        }
        // Falls back to the built-in three colours when the attribute is absent, names an empty
        // array, or the lookup threw.
        if (colorArr != null && colorArr.length > 0) {
            colorArray = colorArr;
        } else {
            colorArray = new int[]{0xFF678FFF, 0xFF3A5FFF, 0xFF1A3FFF};
        }

        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Only the width is read; the height is assumed equal because onMeasure sets both
        // dimensions to the same size.
        int cx = getWidth() / 2;

        RectF rectF = new RectF();
        // Insetting by half the stroke keeps the whole stroke inside the view, for example width
        // 200 and stroke 12 give a rect from 6 to 194. The integer division makes an odd stroke of
        // 7 inset by 3.
        rectF.left = mStrokeWidth / 2;
        rectF.top = mStrokeWidth / 2;
        rectF.right = (cx * 2) - mStrokeWidth / 2;
        rectF.bottom = (cx * 2) - mStrokeWidth / 2;


        //画进度背景
        drawProgressbarBg(canvas, rectF);

        //画进度
        drawProgress(canvas, rectF);
        //画文字
        drawCenterText(canvas, cx);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height spec is ignored, so the measured size depends only on the width spec and
        // mRadius.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int size = 0;

        switch (widthMode) {
            case MeasureSpec.EXACTLY:       //手动写死值  或者 match_parent
                size = widthSize;
                break;

            case MeasureSpec.AT_MOST:       //wrap_content

            // Both wrap_content and an unspecified spec fall through to the diameter, for example
            // the default radius of 40dp gives a size of 80dp in pixels.
            case MeasureSpec.UNSPECIFIED:   //未指定
                size = mRadius * 2;
                break;
        }

        setMeasuredDimension(size, size);
    }


    /**
     * dp 转 px
     */
    private int dp2px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 6dp at density
        // 2.75 gives 16.5 + 0.5 = 17px.
        return (int) (dp * density + 0.5f);
    }


    /**
     * 画进度条的背景
     *
     * @param canvas
     */

    private void drawProgressbarBg(Canvas canvas, RectF rectF) {
        Paint paint_bg = new Paint();
        paint_bg.setStyle(Paint.Style.STROKE);
        paint_bg.setStrokeWidth(mStrokeWidth);
        paint_bg.setAntiAlias(true);
        paint_bg.setColor(mProgressbarBgColor);
        paint_bg.setStrokeCap(Paint.Cap.ROUND);

        // The sweep is always 360, so the background is a full circle whatever the progress.
        canvas.drawArc(rectF, mStartAngle, 360, false, paint_bg);
    }


    /**
     * 画进度条
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas, RectF rectF) {
        //画进度
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        //设置画笔颜色
        paint.setColor(mProgressColor);

        // The gradient runs from the top to the bottom of the ring with MIRROR tiling, and the
        // shader takes the place of mProgressColor for the stroke colour.
        if (isGradient && colorArray != null) {
            //线性渐变
            LinearGradient linearGradient = new LinearGradient(rectF.centerX(), rectF.top, rectF.centerX(), rectF.bottom, colorArray, null, Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
        }
        if (!isAnimation) {//执行动画的就不手动设置进度值了
            // A max of 0 yields NaN or infinity here rather than an exception, because float
            // division does not throw.
            mCurrentAngle = (mCurrentProgress / mMaxProgress) * 360;

        }
        // A negative sweep makes drawArc run counter-clockwise from mStartAngle.
        float angle = isCounterClockwise ? -mCurrentAngle : mCurrentAngle;
        canvas.drawArc(rectF, mStartAngle, angle, false, paint);

    }

    /**
     * 画圆圈中间的文字
     *
     * @param canvas
     */
    private void drawCenterText(Canvas canvas, int cx) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //设置文字颜色
        paint.setColor(mTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(mTextSize);
        Rect rect = new Rect();
        paint.getTextBounds(mText, 0, mText.length(), rect);

        // Shifts the baseline down by half the measured glyph height so the text sits near the
        // vertical centre, for example cx 100 and bounds height 20 give a baseline of 110. It
        // reuses cx as the y centre, which holds only because the view is square.
        float baseline = cx + (rect.height() / 2.0F);

        canvas.drawText(mText, cx, baseline, paint);
    }


    /**
     * A null array is ignored and the previous colours are kept, but the view is still redrawn.
     */
    public void setColorArray(int[] colorArray) {
        if (colorArray != null) {
            this.colorArray = colorArray;
        }
        invalidate();
    }

    public void setCounterClockwise(boolean counterClockwise) {
        isCounterClockwise = counterClockwise;
        invalidate();
    }

    public void setCustomAngle(int custom_angle) {
        mStartAngle = custom_angle;
        invalidate();
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }



    /**
     * Clamps progress to the range 0 to mMaxProgress, for example 150 with max 100 becomes 100 and
     * a sweep of 360.
     */
    public void setProgressWithoutAnim(float progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > mMaxProgress) {
            progress = mMaxProgress;
        }
        this.mCurrentProgress = progress;

        this.mCurrentAngle = (mCurrentProgress / mMaxProgress) * 360;
        this.isAnimation = false;
        invalidate();
    }

    public void setProgressbarBackgroundColor(int progressbarBackgroundColor) {
        mProgressbarBgColor = progressbarBackgroundColor;
        invalidate();
    }

    public void setProgressbarColor(int progressbarColor) {
        mProgressColor = progressbarColor;
        invalidate();
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        invalidate();
    }
}
