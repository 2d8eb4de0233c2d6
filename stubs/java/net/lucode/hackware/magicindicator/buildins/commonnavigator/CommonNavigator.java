// Stand-in for the MagicIndicator library (not served by Maven Central): a small working replacement.
// A horizontally scrolling row of tab titles from a CommonNavigatorAdapter, with the adapter's
// indicator drawn behind them. Selecting a page selects its title; scrolling moves the indicator
// and keeps the current title at the scroll pivot.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<PositionData> mPositions = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    /** How far each title has entered (1) or left (0); -1 before its first selection state. */
    private float[] mEntered = new float[0];
    private float mScrollPivotX = 0.5f;
    private int mCurrentIndex;
    private boolean mAttached;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Where the current title should sit, as a fraction of this view's width (0.5 = centred). */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            build();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void build() {
        mTitleContainer.removeAllViews();
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mTitles.clear();
        mPositions.clear();
        mIndicator = null;
        if (mAdapter == null) {
            mEntered = new float[0];
            return;
        }
        int count = mAdapter.getCount();
        mEntered = new float[count];
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            mEntered[i] = -1f;
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mContent.addView((View) mIndicator, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mCurrentIndex >= count) {
            mCurrentIndex = 0;
        }
        applySelection(mCurrentIndex);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        collectPositions();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
        }
        scrollToPosition(mCurrentIndex, 0f);
    }

    private void collectPositions() {
        mPositions.clear();
        for (IPagerTitleView title : mTitles) {
            PositionData data = new PositionData();
            if (title instanceof View) {
                View view = (View) title;
                data.mLeft = mTitleContainer.getLeft() + view.getLeft();
                data.mTop = mTitleContainer.getTop() + view.getTop();
                data.mRight = mTitleContainer.getLeft() + view.getRight();
                data.mBottom = mTitleContainer.getTop() + view.getBottom();
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
                if (view instanceof TextView) {
                    TextView text = (TextView) view;
                    int textWidth = (int) Math.min(text.getPaint().measureText(String.valueOf(text.getText())), data.width());
                    Paint.FontMetrics metrics = text.getPaint().getFontMetrics();
                    int textHeight = (int) Math.min(Math.ceil(metrics.bottom - metrics.top), data.height());
                    data.mContentLeft = data.mLeft + (data.width() - textWidth) / 2;
                    data.mContentRight = data.mContentLeft + textWidth;
                    data.mContentTop = data.mTop + (data.height() - textHeight) / 2;
                    data.mContentBottom = data.mContentTop + textHeight;
                }
            }
            mPositions.add(data);
        }
    }

    /** Marks the title at index as the current one and every other as not current. */
    private void applySelection(int index) {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            if (title == null) {
                continue;
            }
            boolean leftToRight = i < index;
            if (i == index) {
                title.onSelected(i, count);
                if (mEntered[i] != 1f) {
                    // Titles get onEnter and onLeave only here, with a full percent of 1 when the
                    // selection changes. The library also calls them with fractional percents
                    // while the pages scroll, so colour transitions here jump instead of fading.
                    title.onEnter(i, count, 1f, leftToRight);
                }
                mEntered[i] = 1f;
            } else {
                title.onDeselected(i, count);
                if (mEntered[i] != 0f) {
                    title.onLeave(i, count, 1f, leftToRight);
                }
                mEntered[i] = 0f;
            }
        }
    }

    private void scrollToPosition(int position, float offset) {
        if (mPositions.isEmpty() || mScrollView.getWidth() == 0) {
            return;
        }
        int from = Math.max(0, Math.min(position, mPositions.size() - 1));
        int to = Math.min(from + 1, mPositions.size() - 1);
        float center = mPositions.get(from).horizontalCenter()
                + (mPositions.get(to).horizontalCenter() - mPositions.get(from).horizontalCenter()) * offset;
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() * mScrollPivotX), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= mTitles.size()) {
            return;
        }
        mCurrentIndex = position;
        applySelection(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
