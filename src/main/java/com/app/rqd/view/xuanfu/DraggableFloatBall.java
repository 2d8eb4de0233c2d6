/*
 * A ViewGroup that holds one RelativeLayout container, with a caller-supplied view at the bottom
 * and a 30dp CircleProgressView pinned to its top end, and moves itself inside its parent by
 * rewriting its own left and top margins. Touches feed a GestureDetector: onScroll moves and
 * clamps the position against the display size and status bar. ACTION_UP, ACTION_CANCEL or a fling
 * ends the drag, either reporting onDragEnd at once or first animating a snap to the left or right
 * edge. The ring's rotation is driven by drag state, by an optional RecyclerView's scroll state,
 * and by a main-thread Handler that stops it five seconds after things go quiet.
 * currentX/currentY, isDragging and isRecyclerViewScrolling are the state all these paths share.
 */
package com.app.rqd.view.xuanfu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可拖动的悬浮球控件（支持自定义子View + 内置圆形进度条）
 * 1. 开发者可绘制自定义控件，通过 setCustomChildView() 绑定（如图片、文字、按钮等）。
 * 2. 内部容器居中显示，子View宽高在布局完成后通过 getWidth()/getHeight() 获取
 * 3. 进度条大小固定30dp，位于容器右上角
 */

public class DraggableFloatBall extends ViewGroup {

    // 时间常量
    private static final long DRAG_CALLBACK_INTERVAL = 10;  //节流间隔，10毫秒
    /**
     * Quiet period after a bind, a release or the RecyclerView going idle before
     * stopProgressRunnable tries to stop the ring.
     */
    private static final long STOP_PROGRESS_DELAY = 5000;   // 静止5秒后停止进度条（毫秒）

    // 配置参数
    private float initialX = 0, initialY = 0;
    private boolean isDraggable = true;
    /**
     * Container alpha while a finger is down.
     */
    private float dragOpacity = 0.85f;
    /**
     * Pixel gap from a screen edge under which handleSnap docks to that edge, whether or not
     * nearest-edge snapping is on.
     */
    private float snapThreshold = 50f;
    private boolean enableSnap = true;
    // 自动吸附到最近边（是否启用“靠近边缘则吸附到最近边”）
    private boolean enableAutoSnapToNearest = true;

    // 进度条参数
    private int progressColor = Color.RED;
    private float progressStrokeWidth = 4f;
    /**
     * Copied into the ring at construction; afterwards these fields only mirror what the setters
     * pass on.
     */
    private long progressRotationDuration = 3000;

    // 自定义子View（开发者提供的绘制元素）
    private View customChildView;
    // 内部容器（包裹自定义子View和进度条）
    private RelativeLayout floatBallContainer;
    private CircleProgressView circleProgressView;
    private RecyclerView targetRecyclerView;

    // 状态记录
    private float screenWidth, screenHeight;
    /**
     * Left and top margins within the parent, in pixels; updatePosition writes these fields and
     * the layout params together.
     */
    private float currentX, currentY;
    private boolean isDragging = false;                 // 拖动状态
    private boolean isRecyclerViewScrolling = false;    // RecyclerView滚动状态
    /**
     * Bound to the main looper, so every post runs on the UI thread. In this class it only ever
     * carries stopProgressRunnable.
     */
    private Handler stopProgressHandler = new Handler(Looper.getMainLooper());  // 用于延迟停止进度条
    /**
     * Wall-clock time of the last onDragging report, used to throttle reports to one per
     * DRAG_CALLBACK_INTERVAL.
     */
    private long lastDragCallbackTime = 0;              //拖动节流，上次实际执行拖动回调的时间

    // 子View宽高（用于边界计算和吸附）
    private float childWidth, childHeight;

    // 手势检测器（处理拖动）
    private GestureDetector gestureDetector;

    // 吸附动画实例
    private android.animation.ValueAnimator snapAnimator;

    // 回调接口
    public interface OnFloatBallListener {
        /**
         * 拖动开始时回调
         */
        void onDragStart();

        /**
         * 拖动中实时回调（位置更新时触发）
         * @param x 当前X坐标
         * @param y 当前Y坐标
         */
        void onDragging(float x, float y);

        /**
         * 拖动结束/吸附完成时回调
         * @param x 最终X坐标
         * @param y 最终Y坐标
         */
        void onDragEnd(float x, float y);

        /**
         * 完成一圈时回调
         */
        void onCircleComplete();
    }

    /**
     * May be null; every call site checks before use.
     */
    private OnFloatBallListener floatBallListener;

    // 拖拽结束完成逻辑
    private void finishDrag() {
        // 执行吸附动画
        if (enableSnap && childWidth > 0 && childHeight > 0) { // 确保宽高已加载
            // Snapping needs the child size, which is 0 until setCustomChildView's posted task
            // runs; until then the drag ends in place.
            handleSnap();
        } else {
            // 不启用吸附，直接通知拖拽结束（位置为当前坐标）
            if (floatBallListener != null) {
                floatBallListener.onDragEnd(currentX, currentY);
            }
        }
    }

    // 取消正在执行的吸附动画
    private void cancelSnapAnimation() {
        // ValueAnimator.cancel also delivers onAnimationEnd, so the listener gets onDragEnd with
        // the abandoned target before the reference is cleared.
        if (snapAnimator != null && snapAnimator.isRunning()) {
            snapAnimator.cancel();
            snapAnimator = null;
        }
    }

    // 内部手势监听器
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here when not draggable makes the detector ignore the rest of the
            // gesture.
            return isDraggable; // 仅在允许拖动时响应触摸
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
            // A fling fires inside the detector on ACTION_UP, before onTouchEvent's switch.
            // Clearing isDragging here makes that switch see wasDragging false, so finishDrag runs
            // only once per release.
            if (isDragging) { // 仅在拖动中处理惯性滑动
                isDragging = false;
                finishDrag();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The detector sees each event before onTouchEvent's switch, but ACTION_DOWN has set
            // isDragging by the time any scroll arrives.
            if (!isDraggable || !isDragging) return false;  // 仅在允许拖动且按下时才处理

            // 计算新位置（基于滚动方向）
            float newX = currentX - distanceX;
            float newY = currentY - distanceY;

            // 边界限制
            newX = clampX(newX);
            newY = clampY(newY);

            // 位置即时生效
            updatePosition(newX, newY);

            // 节流回调到宿主
            long currentTime = System.currentTimeMillis();
            // Scroll events within 10 ms of the last report still move the ball but are not
            // reported; the final position reaches the host through onDragEnd.
            if (currentTime - lastDragCallbackTime >= DRAG_CALLBACK_INTERVAL) {
                if (floatBallListener != null) {
                    floatBallListener.onDragging(newX, newY);
                }
                lastDragCallbackTime = currentTime; // 更新上次回调时间
            }
            return true;
        }
    }

    //构造函数
    public DraggableFloatBall(Context context) {
        super(context);
        init();
    }

    public DraggableFloatBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableFloatBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初始化
    private void init() {
        // 获取屏幕尺寸
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Display size in pixels, read once; clamping and snapping measure against it, not against
        // the parent's bounds.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 初始化手势检测器
        gestureDetector = new GestureDetector(getContext(), new GestureListener());

        // 设置初始位置
        currentX = initialX;
        // initialX/Y are still 0 here, because field setters cannot run before the constructor;
        // setInitialOffset overwrites currentX/Y later.
        currentY = initialY;

        // 初始化进度条容器与环形进度条
        floatBallContainer = new RelativeLayout(getContext());
        // The container is the only direct child, so onMeasure and onLayout size and place just
        // this one view.
        addView(floatBallContainer);
        initCircleProgress();

        // 使用硬件层
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 启用绘制缓存
        setDrawingCacheEnabled(true);
        setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    // 初始化环形进度条
    private void initCircleProgress() {
        // 初始化进度条
        circleProgressView = new CircleProgressView(getContext());
        circleProgressView.setProgressColor(progressColor);
        circleProgressView.setStrokeWidth(progressStrokeWidth);
        circleProgressView.setRotationDuration(progressRotationDuration);

        // A fixed 30dp square at the top end, inset 2dp from the top and end edges. It is added
        // before any custom view, so setCustomChildView can insert beneath it at index 0.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp2px(30), dp2px(30));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.setMargins(0, dp2px(2), dp2px(2), 0);
        floatBallContainer.addView(circleProgressView, params);

        // 绑定进度条完成事件
        circleProgressView.setOnCircleCompleteListener(() -> {
            if (floatBallListener != null) {
                floatBallListener.onCircleComplete();
            }
        });
    }

    // 将dp转换为px
    private int dp2px(float dp) {
        // Rounds to the nearest pixel; 30dp at density 2.75 gives 82.5 + 0.5, truncated to 83.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    // 通过外部recyclerview绑定进度条
    public void bindExternalRecyclerView(RecyclerView recyclerView) {
        this.targetRecyclerView = recyclerView;

        // 设置滚动监听
        targetRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, dragging or settling, counts as scrolling.
                isRecyclerViewScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (isRecyclerViewScrolling) {
                    // 滚动中开始旋转
                    stopProgressHandler.removeCallbacks(stopProgressRunnable);
                    // No start while the ball is held; the release path restarts the ring itself.
                    if (!isDragging && !circleProgressView.isRotating()) {
                        circleProgressView.startRotation();
                    }
                } else {
                    // 滚动停止后延迟几秒停止旋转
                    stopProgressHandler.postDelayed(stopProgressRunnable, STOP_PROGRESS_DELAY);
                }
            }
        });

        // 显示时开始几秒后，默认结束进度条
        stopProgressHandler.postDelayed(stopProgressRunnable, STOP_PROGRESS_DELAY);
        // 首次显示时开始旋转
        circleProgressView.startRotation();
    }

    // 停止旋转
    private final Runnable stopProgressRunnable = () -> {
        // Checks state at run time, so a stop queued earlier does nothing while a scroll or drag
        // is still under way.
        if (!isRecyclerViewScrolling && !isDragging) {
            circleProgressView.stopRotation();
        }
    };

    // 视图从窗口分离时释放资源
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 视图不可见的时候停止旋转，节约性能
        stopProgressHandler.removeCallbacks(stopProgressRunnable);
        // Stops the ring's own loop as well as the queued stop, and line below ends any snap so
        // nothing touches the view after detaching.
        circleProgressView.stopRotation();
        cancelSnapAnimation();
    }

    // 外部控制进度条
    public void startProgress() {
        if (!circleProgressView.isRotating()) {
            // Not tied to the stop timer: a stop already queued on the Handler can still end this
            // rotation.
            circleProgressView.startRotation();
        }
    }

    //外部控制进度条
    public void stopProgress() {
        circleProgressView.stopRotation();
    }

    //重写测量函数，根据内部容器（进度条+子View）计算自身尺寸
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a provisional size, then the container's measured size replaces it. The
        // container was added with default wrap-content params, so the ball wraps its content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量内部容器（进度条+子View）的尺寸
        if (floatBallContainer != null) {
            measureChild(floatBallContainer, widthMeasureSpec, heightMeasureSpec);
            // 用内部容器的尺寸作为自身尺寸
            setMeasuredDimension(floatBallContainer.getMeasuredWidth(),
                    floatBallContainer.getMeasuredHeight());
        }
    }

    // 布局子View时处理进度条和子View布局
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (floatBallContainer != null) {
            // 计算容器居中位置
            int contentLeft = (getWidth() - floatBallContainer.getMeasuredWidth()) / 2;
            int contentTop = (getHeight() - floatBallContainer.getMeasuredHeight()) / 2;
            int contentRight = contentLeft + floatBallContainer.getMeasuredWidth();
            int contentBottom = contentTop + floatBallContainer.getMeasuredHeight();

            // 布局容器
            floatBallContainer.layout(contentLeft, contentTop, contentRight, contentBottom);
        }
    }

    // 开发者设置自定义子View（自由绘制的元素，居中显示）
    public void setCustomChildView(View childView) {
        this.customChildView = childView;
        // 若已有旧的自定义子View，先移除
        if (floatBallContainer.getChildCount() > 1) { // 索引0是旧子View，进度条在其后
            floatBallContainer.removeViewAt(0);
        }
        // 将自定义子View添加到容器最底层（进度条在上层）
        floatBallContainer.addView(childView, 0);

        // 计算子View宽高（在布局完成后获取）
        childView.post(() -> {
            // 按自定义子View的宽高设置自身大小
            childWidth = childView.getWidth();
            // The posted task runs after the child has been laid out, so getWidth and getHeight
            // return its real size rather than 0.
            childHeight = childView.getHeight();
            // 初始化自身容器大小
            ViewGroup.LayoutParams editLayoutParams = getLayoutParams();

            // The ball takes exactly the child's size, so the ring overlaps the child's top end
            // corner. getLayoutParams must be non-null here, which requires the ball to have
            // layout params already.
            editLayoutParams.width = (int) childWidth;
            editLayoutParams.height = (int) childHeight;
            setLayoutParams(editLayoutParams);
            // Re-clamps with the new size so an offset set earlier cannot leave the ball partly
            // off screen, then writes the margins.
            currentX = clampX(currentX);
            currentY = clampY(currentY);
            updatePosition(currentX, currentY);
        });
    }

    // 设置进度条参数
    public void setProgressColor(int color) {
        this.progressColor = color;
        circleProgressView.setProgressColor(color);
    }

    public void setProgressStrokeWidth(float width) {
        this.progressStrokeWidth = width;
        circleProgressView.setStrokeWidth(width);
    }

    public void setProgressRotationDuration(long duration) {
        this.progressRotationDuration = duration;
        circleProgressView.setRotationDuration(duration);
    }

    //常用参数设置
    public void setOnFloatBallListener(OnFloatBallListener listener) {
        this.floatBallListener = listener;
    }

    /**
     * Writes only the fields; the margins change at the next updatePosition, such as the one
     * posted by setCustomChildView.
     */
    public void setInitialOffset(float x, float y) {
        this.initialX = x;
        this.initialY = y;
        this.currentX = x;
        this.currentY = y;
    }

    public void setDraggable(boolean draggable) {
        // Read on every event by onTouchEvent and by the detector's onDown and onScroll.
        this.isDraggable = draggable;
    }

    // 触摸事件处理（核心拖动逻辑）
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not draggable, the event gets default View handling and the detector sees nothing.
        if (!isDraggable) return super.onTouchEvent(event);

        // 让手势检测器优先处理事件
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops an in-flight snap so it cannot fight the finger; the cancel still reports
                // onDragEnd for its target, before onDragStart below.
                cancelSnapAnimation();
                // 按下时停止进度条旋转
                isDragging = true;
                circleProgressView.stopRotation();

                // Pausing hides the ring entirely while held, instead of freezing it.
                circleProgressView.setPauseDrawing(true);
                // 立即移除可能的停止进度任务，防止5秒自动停止
                stopProgressHandler.removeCallbacks(stopProgressRunnable);
                // 按下时半透明放大效果
                floatBallContainer.animate()
                        .alpha(dragOpacity)
                        .scaleX(1.02f)
                        .scaleY(1.02f)
                        .setDuration(50)
                        .start();
                if (floatBallListener != null) floatBallListener.onDragStart();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = isDragging;
                isDragging = false;

                // 结束拖拽时恢复绘制并恢复进度条
                circleProgressView.setPauseDrawing(false);
                // Both branches restart the ring. Only when no RecyclerView scroll is active is a
                // stop queued here, because the scroll listener queues its own when scrolling goes
                // idle.
                if (isRecyclerViewScrolling) {
                    circleProgressView.startRotation();
                }else {
                    circleProgressView.startRotation();
                    stopProgressHandler.postDelayed(stopProgressRunnable, STOP_PROGRESS_DELAY);
                }
                // 松开时恢复效果
                floatBallContainer.animate()
                        .alpha(1.0f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(50)
                        .start();

                // Captured before clearing, so a release after a fling, which already finished the
                // drag, does not finish it twice.
                if (wasDragging) {
                    finishDrag();
                }
                break;
        }
        // Always consumes the event so the following MOVE and UP events keep arriving here.
        return true;
    }

    // 更新控件位置（使用Margin实现悬浮）
    private void updatePosition(float newX, float newY) {
        currentX = newX;
        currentY = newY;

        // 已有父容器且为MarginLayoutParams时复用，否则新建
        ViewGroup.MarginLayoutParams layoutParams = getParent() != null && getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) getLayoutParams()
                : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are truncated to whole pixels while currentX/Y keep the float, so small moves
        // still add up across events.
        layoutParams.leftMargin = (int) currentX;
        layoutParams.topMargin = (int) currentY;
        // 确保不影响位置，将gravity设为左上对齐
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.START | Gravity.TOP;
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.START | Gravity.TOP;
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_START);
        }
        // Requests a new layout; this runs for every scroll event and every animation frame.
        setLayoutParams(layoutParams);
    }

    // X轴边界限制
    private float clampX(float x) {
        // Keeps x within [0, screenWidth - width]; for example, screen 1080 and child 150 give [0,
        // 930]. Until the child size is known, the current view width stands in.
        return Math.max(0, Math.min(x, screenWidth - (childWidth > 0 ? childWidth : getWidth())));
    }

    // Y轴边界限制
    private float clampY(float y) {
        // The top bound is the status bar height, so the ball cannot sit under it. The bottom
        // bound is the full display height.
        float top = getStatusBarHeight();
        return Math.max(top, Math.min(y, screenHeight - (childHeight > 0 ? childHeight : getHeight())));
    }

    // 获取状态栏高度
    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the framework dimen by name; if it is not found, the result stays 0 and the top
        // bound drops to 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // 自动吸附到屏幕边缘（确保靠边精准且不越界）
    private void handleSnap() {
        // Rules are tried in order: near the left edge, near the right edge, then the nearest edge
        // if enabled; otherwise X stays put. With screen 1080, child 150 and threshold 50: x=30
        // goes to 0; x=900 has a right gap of 30 and goes to 930; x=400 has its centre at 475,
        // nearer the left, and goes to 0.
        float snapToX = currentX;
        float snapToY = currentY; // 保持垂直位置不变

        // 悬浮球中心X坐标
        float ballCenterX = currentX + childWidth / 2;

        // 距离左边的距离（中心到左边）
        float distToLeft = ballCenterX;
        // 距离右边的距离（中心到右边）
        float distToRight = screenWidth - ballCenterX;

        // 1. 优先处理：左边缘距屏幕左侧小于阈值，吸附左侧
        if (currentX < snapThreshold) {
            snapToX = 0; // 精准贴齐左边（0坐标）
        }
        // 2. 其次处理：右边缘距屏幕右侧小于阈值，吸附右侧
        else if (screenWidth - (currentX + childWidth) < snapThreshold) {
            snapToX = screenWidth - childWidth; // 精准贴齐右边（考虑悬浮球宽度）
        }
        // 3. 根据开关决定是否自动吸附到最近边
        else if (enableAutoSnapToNearest) {
            // A tie goes to the right edge.
            if (distToLeft < distToRight) {
                snapToX = 0; // 左边更近，吸附左侧
            } else {
                snapToX = screenWidth - childWidth; // 右边更近，吸附右侧
            }
        }

        // 限制Y坐标在边界内
        snapToY = clampY(snapToY);

        // 执行吸附动画，让悬浮球靠边过程更自然
        startSnapAnimation(snapToX, snapToY);
    }

    // 启动吸附动画
    private void startSnapAnimation(final float targetX, final float targetY) {
        // 若已有动画，先取消
        cancelSnapAnimation();

        // 创建动画，使用ValueAnimator实现更精准的控制
        snapAnimator = android.animation.ValueAnimator.ofFloat(0f, 1f);
        snapAnimator.setDuration(200); // 动画时长，可根据需求调整
        snapAnimator.setInterpolator(new android.view.animation.DecelerateInterpolator()); // 减速插值器，动画自然

        // 记录初始位置
        final float startX = currentX;
        final float startY = currentY;

        // 动画更新时更新悬浮球位置
        snapAnimator.addUpdateListener(animation -> {
            // Interpolates from the position captured at launch toward the target; with the
            // decelerating curve, most of the 200 ms move happens early.
            float fraction = animation.getAnimatedFraction();
            // 计算当前坐标：根据动画进度在初始位置和目标位置之间插值
            float curX = startX + (targetX - startX) * fraction;
            float curY = startY + (targetY - startY) * fraction;
            updatePosition(curX, curY);
        });

        // 动画结束后重置引用
        snapAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {

            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // 通知停靠后的精准坐标
                if (floatBallListener != null) {
                    // Reports the target, not the last frame's position. After a cancel the ball
                    // stops short, yet this target is still reported.
                    floatBallListener.onDragEnd(targetX, targetY);
                }
                // Clears the reference so cancelSnapAnimation and startSnapAnimation treat the
                // snap as over.
                snapAnimator = null;
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {

            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {

            }
        });

        // 启动动画
        snapAnimator.start();
    }
}
