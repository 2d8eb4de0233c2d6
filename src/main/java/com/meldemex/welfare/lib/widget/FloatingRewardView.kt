/*
 * Shows a coin reward badge that fades in, floats up and down and has a pulsing halo while
 * attached to a window. The layout attribute animStartDelay sets one start delay in milliseconds
 * shared by all four animators. Attaching builds fresh animators through startAnimations, and
 * detaching cancels and drops them through stopAnimations, which callers can also invoke directly.
 * The view starts fully transparent, so nothing is seen until the fade-in runs.
 */
package com.meldemex.welfare.lib.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.databinding.WViewFloatingRewardBinding

class FloatingRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewBinding = WViewFloatingRewardBinding.inflate(LayoutInflater.from(context), this, true)
    private var alphaAnimator: ObjectAnimator? = null
    private var haloBreathAnimator: AnimatorSet? = null
    private var floatingAnimator: ObjectAnimator? = null
    /**
     * Delay in milliseconds before each animation begins. It stays 0 when the attribute is absent
     * or no attrs are given.
     */
    private var animStartDelay : Long = 0

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FloatingRewardView)
            animStartDelay =
                typedArray.getInteger(R.styleable.FloatingRewardView_animStartDelay, 0).toLong()
            typedArray.recycle()
        }
        // Kept invisible until the fade-in raises alpha to 1.
        alpha = 0f
        isSaveEnabled = true
    }

    private fun startAlphaAnimation() {
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            startDelay = animStartDelay
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    // 开启所有动画
    private fun startAnimations() {
        startAlphaAnimation()
        startHaloBreathAnimation()
        startFloatingAnimation()
    }

    private fun startFloatingAnimation() {
        // Moves up 15 px and back in 2 s. Because REVERSE replays the symmetric 0, -15, 0 path
        // backwards, the motion has no jump between cycles.
        floatingAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -15f, 0f).apply {
            startDelay = animStartDelay
            duration = 2000
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = -1
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    private fun startHaloBreathAnimation() {
        // The halo grows to 1.2 times its size and back over 1.5 s on both axes. The set plays
        // both axes together so the pulse stays uniform.
        val haloScaleX =
            ObjectAnimator.ofFloat(viewBinding.viewHalo, "scaleX", 1f, 1.2f, 1f).apply {
                startDelay = animStartDelay
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = -1
                repeatMode = ObjectAnimator.REVERSE
            }
        val haloScaleY =
            ObjectAnimator.ofFloat(viewBinding.viewHalo, "scaleY", 1f, 1.2f, 1f).apply {
                startDelay = animStartDelay
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = -1
                repeatMode = ObjectAnimator.REVERSE
            }

        haloBreathAnimator = AnimatorSet().apply {
            playTogether(haloScaleX, haloScaleY)
            start()
        }
    }

    // 挂载到 Window 后：启动动画
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
    }

    // 从 Window 移除时：停止动画
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimations()
    }

    fun setCoinCount(count: Int) {
        viewBinding.viewCoinCount.text = count.toString()
    }

    fun setCoinHint(hint: String) {
        viewBinding.viewCoinHint.text = hint
    }

    // 停止所有动画（释放资源）
    fun stopAnimations() {
        alphaAnimator?.cancel()
        alphaAnimator = null

        haloBreathAnimator?.cancel()
        haloBreathAnimator = null

        floatingAnimator?.cancel()
        floatingAnimator = null
    }
}
