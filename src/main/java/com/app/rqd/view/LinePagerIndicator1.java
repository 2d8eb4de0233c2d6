/*
 * Serves as the IPagerIndicator of MagicIndicator's CommonNavigator, which passes tab positions to
 * onPositionDataProvide and forwards the pager's scroll callbacks. Each onPageScrolled call moves
 * the bitmap's left and right edges between the current tab and the next by positionOffset, stores
 * the result in mRect and redraws. onDraw stretches the bitmap into that rect. Nothing shows until
 * a bitmap, position data and at least one scroll callback all exist.
 */
package com.app.rqd.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A tab indicator that draws an image (setIndicatorResource) under the current tab and slides it
 * to the next tab while the pages scroll.
 * Modes: MODE_MATCH_EDGE spans the tab less xOffset on each side, MODE_WRAP_CONTENT spans the
 * tab's text less xOffset on each side, MODE_EXACTLY keeps the image's own width, centred.
 * yOffset raises the image from the bottom edge (a negative value lowers it).
 */
public class LinePagerIndicator1 extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mXOffset;
    private float mYOffset;
    private Bitmap mBitmap;
    private List<PositionData> mPositionDataList;
    private final RectF mRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public LinePagerIndicator1(Context context) {
        super(context);
    }

    /**
     * Takes effect on the next scroll callback, because it does not redraw by itself. The same
     * holds for the offset setters.
     */
    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public void setIndicatorResource(int resId) {
        // The bitmap's pixel height is the drawn height in every mode. In MODE_EXACTLY its pixel
        // width is also the drawn width.
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mRect stays empty until onPageScrolled fills it, so a new indicator draws nothing.
        if (mBitmap != null && !mRect.isEmpty()) {
            // A null source rect draws the whole bitmap, scaled to mRect.
            canvas.drawBitmap(mBitmap, null, mRect, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty() || mBitmap == null) {
            return;
        }
        PositionData current = at(position);
        // On the last tab next is clamped to the same tab, so the image stays put.
        PositionData next = at(position + 1);
        // Example in MODE_MATCH_EDGE with xOffset 10, tab 0 at 0–100, tab 1 at 100–200 and offset
        // 0.5: left = 10 + (110 − 10)·0.5 = 60, and right = 90 + (190 − 90)·0.5 = 140.
        float left = left(current) + (left(next) - left(current)) * positionOffset;
        float right = right(current) + (right(next) - right(current)) * positionOffset;
        // The image's top is this bottom less the bitmap's height, so the image is never stretched
        // vertically.
        float bottom = getHeight() - mYOffset;
        mRect.set(left, bottom - mBitmap.getHeight(), right, bottom);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    /** The tab at index, clamped to the first and last tab. */
    private PositionData at(int index) {
        // Example with 3 tabs: index 3 becomes 2 and −1 becomes 0.
        int i = Math.max(0, Math.min(index, mPositionDataList.size() - 1));
        return mPositionDataList.get(i);
    }

    private float left(PositionData data) {
        if (mMode == MODE_MATCH_EDGE) {
            return data.mLeft + mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentLeft + mXOffset;
        }
        // Centres the bitmap in the tab and ignores xOffset. A tab at 0–100 with a 40 px bitmap
        // gives 30 to 70.
        return data.mLeft + (data.width() - mBitmap.getWidth()) / 2f;
    }

    private float right(PositionData data) {
        if (mMode == MODE_MATCH_EDGE) {
            return data.mRight - mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentRight - mXOffset;
        }
        return data.mLeft + (data.width() + mBitmap.getWidth()) / 2f;
    }
}
