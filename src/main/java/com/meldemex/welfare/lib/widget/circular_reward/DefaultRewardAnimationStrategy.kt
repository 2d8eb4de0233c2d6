/*
 * Plays a fixed seven-stage reward sequence on three views by chaining animations through
 * completion callbacks: the original view fades upward, a one-shot Lottie animation plays and
 * fades out, the reward view rises in, stays for rewardDisplayDuration, fades out, and the
 * original view rises back. The isAnimating flag is shared by all stages. Each stage first checks
 * that the container is still attached; if it is not, the stage clears the flag and ends the chain
 * without calling onComplete. The delay runnable is posted on the container, and both are kept in
 * fields so release can remove it.
 */
package com.meldemex.welfare.lib.widget.circular_reward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class DefaultRewardAnimationStrategy (
    private val animationDuration: Long = 300L, // 动画时长(毫秒)
    private val rewardDisplayDuration: Long = 1000L, // 奖励显示时长(毫秒)
    private val translationY: Float = 50f, // 上升动画的Y轴移动距离
    private val lottieAssetsFolder: String = "hongbaoyu/images", // Lottie的资源文件夹
    private val lottieAnimationFile: String = "hongbaoyu/hongbao.json" // Lottie动画文件
) : RewardAnimationStrategy {

    private var containerView: View? = null
    private var delayRunnable: Runnable? = null
    private var isAnimating = false

    /**
     * 对View进行上升动画
     */
    private fun animViewInFromBottom(container: View, view: View, onFinish: () -> Unit) {
        // A detached container stops the chain here: onFinish is not called, so no later stage and
        // no onComplete runs.
        if (!container.isAttachedToWindow) { isAnimating = false; return }

        // The view starts translationY pixels below its resting place and fully transparent, then
        // moves to offset 0 and full alpha.
        view.translationY = translationY
        view.alpha = 0f

        view.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(animationDuration)
            .withEndAction { onFinish() }
            .start()
    }

    /**
     * 对View进行上浮淡出动画
     */
    private fun animViewOutUp(container: View, view: View, onFinish: () -> Unit) {
        if (!container.isAttachedToWindow) { isAnimating = false; return }

        view.animate()
            .translationY(-translationY)
            .alpha(0f)
            .setDuration(animationDuration)
            .withEndAction {
                // Only the offset is reset here; the view stays at alpha 0 until a later rise-in
                // or Lottie play sets its alpha again.
                view.translationY = 0f
                onFinish()
            }
            .start()
    }

    /**
     * 播放Lottie动画
     */
    private fun playLottieAnim(
        container: View,
        lottieView: LottieAnimationView,
        onFinish: () -> Unit
    ) {
        if (!container.isAttachedToWindow) { isAnimating = false; return }

        lottieView.apply {
            visibility = View.VISIBLE
            // This undoes the alpha 0 and the upward offset left by an earlier fade-out of this
            // view.
            alpha = 1f
            translationY = 0f
            setImageAssetsFolder(lottieAssetsFolder)
            setAnimation(lottieAnimationFile)
            loop(false)

            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This clears every listener on the view, this one included, so a later
                    // playAnimation does not run this onFinish again.
                    removeAllAnimatorListeners()
                    onFinish()
                }
            })
            playAnimation()
        }
    }

    override fun playRewardAnimation(
        container: View,
        originalView: View,
        lottieView: LottieAnimationView,
        rewardView: View,
        onComplete: () -> Unit
    ) {
        // A second call while the chain runs is ignored; the flag is cleared at the end of
        // the last stage, or when the chain stops early.
        if (isAnimating) return
        isAnimating = true
        containerView = container

        // 第一阶段：原始View向上淡出
        animViewOutUp(container, originalView) {
            // INVISIBLE keeps the original view's layout space while the other views play.
            originalView.visibility = View.INVISIBLE

            // 第二阶段：播放Lottie动画
            playLottieAnim(container, lottieView) {
                // 第三阶段：Lottie动画向上淡出
                animViewOutUp(container, lottieView) {
                    lottieView.visibility = View.GONE
                    lottieView.cancelAnimation()

                    // 第四阶段：奖励View从底部上升显示
                    rewardView.visibility = View.VISIBLE
                    animViewInFromBottom(container, rewardView) {
                        // 第五阶段：等待一段时间
                        delayRunnable = Runnable {
                            if (container.isAttachedToWindow) {
                                // 第六阶段：奖励View向上淡出
                                animViewOutUp(container, rewardView) {
                                    rewardView.visibility = View.GONE

                                    // 第七阶段：原始View从底部逐渐上升显示
                                    originalView.visibility = View.VISIBLE
                                    animViewInFromBottom(container, originalView) {
                                        // The flag is cleared before onComplete, so the callback
                                        // can start another run.
                                        isAnimating = false
                                        onComplete()
                                    }
                                }
                            } else {
                                isAnimating = false
                            }
                        }.also {
                            // The runnable is held in delayRunnable so release can remove it
                            // before it fires.
                            container.postDelayed(it, rewardDisplayDuration)
                        }
                    }
                }
            }
        }
    }

    /**
     * 清理资源
     */
    fun release() {
        // containerView is null if no run has started, and then nothing is removed.
        delayRunnable?.let { containerView?.removeCallbacks(it) }
        delayRunnable = null
        containerView = null
        isAnimating = false
    }
}
