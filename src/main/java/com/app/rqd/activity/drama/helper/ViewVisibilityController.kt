/*
 * Fades a view in and out with 400 ms alpha animations and hides it after a delay posted to the
 * main thread. show cancels any pending hide and fades the view in. startAutoHide schedules hide,
 * which fades the view out and sets it GONE when that animation ends. At most one animation and
 * one pending hide exist at a time, and each is cancelled before a new one starts. When the view
 * detaches, both are cancelled and onDetached receives the tag.
 */
package com.app.rqd.activity.drama.helper

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.meldemex.resoullq.R

class ViewVisibilityController(
    private val view: View,
    private val tag: Any,
    private val onDetached: (Any) -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private var hideRunnable: Runnable? = null
    private var currentAnimation: AlphaAnimation? = null
    private val animationDuration = 400L
    var isRunShow = false

    init {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                cleanup()
            }
        }
        // The listener is kept under R.id.view_tag so that cleanup can find it and unregister it.
        view.setTag(R.id.view_tag, listener)
        view.addOnAttachStateChangeListener(listener)
    }

    private fun cancelAutoHide() {
        hideRunnable?.let { handler.removeCallbacks(it) }
        hideRunnable = null
    }

    private fun cancelCurrentAnimation() {
        currentAnimation?.cancel()
        view.clearAnimation()
        currentAnimation = null
    }

    private fun cleanup() {
        cancelAutoHide()
        cancelCurrentAnimation()
        onDetached(tag)
        (view.getTag(R.id.view_tag) as? View.OnAttachStateChangeListener)?.let {
            view.removeOnAttachStateChangeListener(it)
        }
    }

    private fun hide() {
        // An already GONE or INVISIBLE view is left alone, so a late posted hide does nothing.
        if (view.visibility != View.VISIBLE) return

        cancelCurrentAnimation()
        val anim = AlphaAnimation(1.0f, 0.0f).apply {
            duration = animationDuration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        currentAnimation = anim
        // Clearing first stops whatever animation the view still holds before the fade-out starts.
        view.clearAnimation()
        view.startAnimation(anim)
    }

    fun show() {
        cancelAutoHide()
        // Returns early only if the view is visible and fully opaque with no running animation.
        // hasEnded() != false is true both when currentAnimation is null and when it has finished,
        // so a fade-out in progress is replaced by a fade-in.
        if (view.visibility == View.VISIBLE && view.alpha == 1f && currentAnimation?.hasEnded() != false) return

        cancelCurrentAnimation()
        val anim = AlphaAnimation(0.0f, 1.0f).apply {
            duration = animationDuration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.VISIBLE // 完成后切回正常状态
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        currentAnimation = anim
        view.clearAnimation()
        view.startAnimation(anim)
        // Visibility is set at once so the fade-in is drawn from its first frame; the end callback
        // sets it again.
        view.visibility = View.VISIBLE
    }

    fun startAutoHide(delayMillis: Long = 2000L) {
        isRunShow = false
        cancelAutoHide()
        hideRunnable = Runnable { hide() }
        // Each call restarts the timer, because the earlier runnable was removed first. With the
        // default 2000 ms, the fade-out begins 2 s after the latest call.
        handler.postDelayed(hideRunnable!!, delayMillis)
    }
}
