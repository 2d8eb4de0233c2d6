// Stand-in for the MagicIndicator library (not served by Maven Central): a small working replacement.
// Drives attached MagicIndicators from page selections made elsewhere (a ViewPager2 callback, a
// title click): the selection is applied at once, then the indicator slides from the old page to
// the new one.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;
    private static final int DURATION = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    /** Selects the page; a repeated selection of the current page does nothing. */
    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == mLastSelectedIndex) {
            return;
        }
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(selectedIndex);
        }
        // Sent on every switch, even during a slide; the library sends it only when no slide is
        // running.
        dispatchScrollState(SCROLL_STATE_SETTLING);
        // Starts at the last selected page, not where an unfinished slide had got to as in the
        // library: going 0→1 and picking 3 at 0.6 makes the indicator jump to 1, then slide to 3.
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(DURATION);
        mScrollAnimator.setInterpolator(mInterpolator);
        mScrollAnimator.addUpdateListener(animation -> {
            float position = (float) animation.getAnimatedValue();
            int page = (int) Math.floor(position);
            for (MagicIndicator indicator : mMagicIndicators) {
                indicator.onPageScrolled(page, position - page, 0);
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                for (MagicIndicator indicator : mMagicIndicators) {
                    indicator.onPageScrolled(selectedIndex, 0f, 0);
                }
                dispatchScrollState(SCROLL_STATE_IDLE);
            }
        });
        mScrollAnimator.start();
    }

    private void dispatchScrollState(int state) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
