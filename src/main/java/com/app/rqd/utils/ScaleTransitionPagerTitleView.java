/*
 * Scales a pager tab title with the scroll progress the indicator passes in, on top of the
 * parent's color transition. onEnter grows the title from mMinScale toward full size, and onLeave
 * shrinks it back.
 */
package com.app.rqd.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return mMinScale;
    }

    @Override
    public void onEnter(int i, int i1, float v, boolean b) {
        super.onEnter(i, i1, v, b);
        // Interpolates linearly; with mMinScale at 0.75, progress 0.5 gives 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * v);
        setScaleY(mMinScale + (1.0f - mMinScale) * v);
    }

    @Override
    public void onLeave(int i, int i1, float v, boolean b) {
        super.onLeave(i, i1, v, b);
        setScaleX((mMinScale - 1.0f) * v + 1.0f);
        setScaleY((mMinScale - 1.0f) * v + 1.0f);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
