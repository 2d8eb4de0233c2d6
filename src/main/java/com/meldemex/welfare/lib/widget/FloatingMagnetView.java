package com.meldemex.welfare.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮容器：松手后吸附到最近的左右边缘并保持在父布局内，未拖动的点击回调 MagnetViewListener
 */
public class FloatingMagnetView extends FrameLayout {

    /** 吸附动画时长(ms) */
    private static final long MOVE_TO_EDGE_DURATION = 250L;

    public interface MagnetViewListener {
        void onClick(FloatingMagnetView magnetView);
    }

    private MagnetViewListener magnetViewListener;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean isDragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.magnetViewListener = listener;
    }

    /** The whole view is one handle: children never get the touch, a tap goes to the listener. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate().cancel();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                isDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!isDragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    isDragging = true;
                }
                if (isDragging) {
                    setX(clampX(downX + dx));
                    setY(clampY(downY + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    moveToEdge();
                } else if (magnetViewListener != null) {
                    magnetViewListener.onClick(this);
                }
                isDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    moveToEdge();
                }
                isDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** 吸附到最近的左右边缘，纵向限制在父布局内 */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        float centerX = getX() + getWidth() / 2f;
        float targetX = centerX < parent.getWidth() / 2f ? minX() : maxX(parent);
        animate().x(targetX).y(clampY(getY())).setDuration(MOVE_TO_EDGE_DURATION).start();
    }

    private float minX() {
        return marginLeft();
    }

    private float maxX(View parent) {
        return Math.max(minX(), parent.getWidth() - getWidth() - marginRight());
    }

    private float clampX(float x) {
        View parent = (View) getParent();
        if (parent == null) return x;
        return Math.max(minX(), Math.min(x, maxX(parent)));
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        if (parent == null) return y;
        float max = Math.max(0f, parent.getHeight() - getHeight());
        return Math.max(0f, Math.min(y, max));
    }

    private int marginLeft() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).leftMargin : 0;
    }

    private int marginRight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).rightMargin : 0;
    }
}
