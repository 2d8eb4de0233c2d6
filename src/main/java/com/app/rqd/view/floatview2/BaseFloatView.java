/*
 * Provides a draggable container that wraps one child view and, when a drag ends, animates itself
 * to an edge of its parent. Touches pass through onInterceptTouchEvent, which records the press
 * and leaves taps to the child until movement passes the system touch slop, and then through
 * onTouchEvent, which moves the view clamped inside the parent and calls adsorb on release. The
 * press coordinates and the mDragging flag are shared by both handlers, and startTouch resets them
 * on every ACTION_DOWN. Subclasses supply the content, whether dragging is allowed, the snap axis
 * and the snap duration.
 */
package com.app.rqd.view.floatview2;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating view shown over an activity's content by FloatManager. It holds the child view of
 * the subclass; it can be dragged (getIsCanDrag) and on release it snaps to an edge chosen by
 * getAdsorbType: ADSORB_VERTICAL the nearer of top and bottom, ADSORB_HORIZONTAL the nearer of
 * left and right. A tap without a drag still reaches the child.
 */
public abstract class BaseFloatView extends FrameLayout {

    public static final int ADSORB_VERTICAL = 1001;
    public static final int ADSORB_HORIZONTAL = 1002;

    /**
     * Distance in pixels, already scaled for the screen, that a finger may travel before the
     * gesture counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * The finger's raw screen position and this view's x and y at ACTION_DOWN; every move
     * positions the view relative to this start point.
     */
    private float mDownRawX, mDownRawY, mDownX, mDownY;
    /**
     * Set once the slop is exceeded and kept until release or the next press.
     */
    private boolean mDragging;

    public BaseFloatView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Starts at the end edge, centred vertically, and sized to its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL);
        setLayoutParams(params);
        View child = getChildView();
        if (child != null) {
            addView(child);
        }
    }

    /**
     * Rounds the same way as DensityUtil.dip2px: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    protected int toPixelSize(float dpValue) {
        return (int) (dpValue * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** ADSORB_VERTICAL or ADSORB_HORIZONTAL. Read when a drag ends. */
    protected abstract int getAdsorbType();

    /** Length of the snap animation in ms; 0 snaps at once. */
    protected long getAdsorbTime() {
        return 300;
    }

    protected abstract boolean getIsCanDrag();

    /** The content of the floating view, added once when the view is made. */
    protected abstract View getChildView();

    /** Stops any running snap animation. */
    public void release() {
        animate().cancel();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!getIsCanDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returns false so the child still receives the press. The start point is recorded
                // here because onTouchEvent never sees this DOWN when the child consumes it.
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // The child keeps the touch (and its click) until the finger moves past the slop.
                return isDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!getIsCanDrag()) {
            // With dragging disabled, touches are handled as in a plain FrameLayout.
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Consumes a press that no child took, so the later moves of that gesture arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || isDrag(ev)) {
                    // The new position is the start position plus finger travel, limited to the
                    // range from 0 to parent size minus own size. For example, a start x of 500
                    // and a finger move of -120 give 380.
                    setX(clamp(mDownX + ev.getRawX() - mDownRawX, parentWidth() - getWidth()));
                    setY(clamp(mDownY + ev.getRawY() - mDownRawY, parentHeight() - getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Only a real drag snaps; a cancel without a drag leaves the view where it is.
                    adsorb();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A press that never passed the slop counts as a tap on this view itself.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startTouch(MotionEvent ev) {
        // Cancels a snap that is still running, so the new gesture starts from where the view
        // actually is.
        animate().cancel();
        mDownRawX = ev.getRawX();
        mDownRawY = ev.getRawY();
        mDownX = getX();
        mDownY = getY();
        mDragging = false;
    }

    private boolean isDrag(MotionEvent ev) {
        // Either axis alone passing the slop starts a drag. Once the flag is set it is not checked
        // again until the next press.
        if (!mDragging && (Math.abs(ev.getRawX() - mDownRawX) > mTouchSlop
                || Math.abs(ev.getRawY() - mDownRawY) > mTouchSlop)) {
            mDragging = true;
        }
        return mDragging;
    }

    /** Moves to the nearer edge of the kind getAdsorbType names. */
    private void adsorb() {
        if (getAdsorbType() == ADSORB_VERTICAL) {
            float maxY = parentHeight() - getHeight();
            // Compares the view's centre with the parent's centre. In a 1000 px tall parent, a 200
            // px view at y 350 has its centre at 450 and goes to 0. At y 420 its centre is 520, so
            // it goes to maxY, which is 800.
            float toY = getY() + getHeight() / 2f < parentHeight() / 2f ? 0 : Math.max(0, maxY);
            animate().y(toY).setDuration(getAdsorbTime()).start();
        } else {
            float maxX = parentWidth() - getWidth();
            // Applies the same centre rule on x. Math.max keeps the target at 0 when the view is
            // wider than its parent.
            float toX = getX() + getWidth() / 2f < parentWidth() / 2f ? 0 : Math.max(0, maxX);
            animate().x(toX).setDuration(getAdsorbTime()).start();
        }
    }

    private static float clamp(float value, float max) {
        // Limits value to the range 0..max. When the view is larger than its parent, max is
        // negative and the result is pinned at 0.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    private int parentWidth() {
        // Without a View parent the view's own size is used, so both dragging and snapping pin it
        // at 0.
        return getParent() instanceof View ? ((View) getParent()).getWidth() : getWidth();
    }

    private int parentHeight() {
        return getParent() instanceof View ? ((View) getParent()).getHeight() : getHeight();
    }
}
