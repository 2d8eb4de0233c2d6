/*
 * Shows a fixed loading image that spins endlessly while the view can be seen. Each attach, own
 * visibility change and window visibility change runs one check that starts or stops a single
 * lazily built rotation animator, and detaching stops it. Stopping cancels the animator, so the
 * next start begins again at 0 degrees.
 */
package com.meldemex.welfare.lib.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.utils.WLog

class CommLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * One full turn per second at constant speed, repeating forever. It is built on first use, so
     * a view that never shows never creates it.
     */
    private val rotationAnim by lazy {
        ObjectAnimator.ofFloat(this, ROTATION, 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    init {
        setImageResource(R.mipmap.w_ic_loading)
    }

    // 统一处理动画状态的逻辑
    private fun checkAnimationState() {
        // isShown also requires every ancestor to be visible, which this view's own visibility
        // does not cover.
        if (isAttachedToWindow && visibility == VISIBLE && windowVisibility == VISIBLE && isShown) {
            WLog.e("播放加载动画")
            startAnimation()
        } else {
            WLog.e("暂停加载动画")
            stopAnimation()
        }
    }

    private fun startAnimation() {
        // A cancelled animator reports not started, so after a stop this branch restarts it rather
        // than resuming.
        if (!rotationAnim.isStarted) {
            rotationAnim.start()
        } else if (rotationAnim.isPaused) {
            rotationAnim.resume()
        }
    }

    private fun stopAnimation() {
        if (rotationAnim.isRunning) {
            rotationAnim.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        checkAnimationState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    // 可见性变化：监听控件自身的显示/隐藏（比如 View.VISIBLE ↔ View.GONE）。
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        checkAnimationState()
    }

    // 窗口可见性变化：监听窗口的显示/隐藏（比如 Activity 切到前台/后台、App 切到其他 App、屏幕锁屏/解锁）。
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        checkAnimationState()
    }

}
