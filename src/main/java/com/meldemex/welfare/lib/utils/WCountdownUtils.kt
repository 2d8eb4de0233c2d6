/*
 * Runs a countdown on a TextView that updates once per second and shows the formatted time
 * followed by "后领取". All countdown state lives in the view's tags: handler, remaining seconds,
 * finish callback, running flag, runnable and attach listener. This lets stopCountdown find and
 * clear it later. startCountdown always stops any earlier run first, so each view has at most one
 * countdown. Ticks pause while the view is detached and resume on reattach. At zero the view shows
 * 00:00, onFinish runs, and the tags are cleared.
 */
package com.meldemex.welfare.lib.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.meldemex.welfare.lib.R
import java.util.concurrent.atomic.AtomicBoolean

object WCountdownUtils {

    private fun updateTextView(
        textView: TextView,
        remainingSeconds: Long,
        onFinish: (() -> Unit)?
    ) {
        // onFinish runs only when the value is zero or less. Ticks above zero pass null, so the
        // callback fires once.
        textView.text = formatCountdownTime(remainingSeconds) + "后领取"
        if (remainingSeconds <= 0) {
            onFinish?.invoke()
        }
    }


    /**
     * For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05". 125
     * seconds has no hours, so it shows as "02:05". Zero or a negative value shows as "00:00".
     */
    fun formatCountdownTime(seconds: Long): String {
        if (seconds <= 0) return "00:00"

        val totalSeconds = seconds.toInt()
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val secs = totalSeconds % 60

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format("%02d:%02d", minutes, secs)
        }
    }

    /**
     * 启动倒计时
     * @param textView 目标TextView
     * @param remainingSeconds 总秒数
     * @param onFinish 倒计时结束回调
     */
    fun startCountdown(
        textView: TextView,
        remainingSeconds: Long,
        onFinish: (() -> Unit)? = null
    ) {
        // 先停止之前的倒计时
        stopCountdown(textView)

        // A zero or negative start shows "00:00后领取" and calls onFinish at once. It stores no tags
        // and posts nothing.
        if (remainingSeconds <= 0) {
            updateTextView(textView, 0, onFinish)
            return
        }

        // The handler is bound to the main looper, so ticks run on the main thread no matter where
        // start is called from.
        val handler = Handler(Looper.getMainLooper())
        val isRunning = AtomicBoolean(true)

        // 存储到textView的tag中
        textView.setTag(R.id.w_countdown_handler, handler)
        // Remaining time is kept in a tag that the runnable reads and rewrites each tick, so the
        // attach listener resumes from the current value rather than the starting one.
        textView.setTag(R.id.w_countdown_remaining_time, remainingSeconds)
        textView.setTag(R.id.w_countdown_update_callback, onFinish)
        textView.setTag(R.id.w_countdown_is_running, isRunning)

        // 立即更新第一次显示
        updateTextView(textView, remainingSeconds, null)

        // 倒计时任务
        val runnable = object : Runnable {
            override fun run() {
                // If the tag has been cleared, this falls back to the flag captured when this
                // countdown started.
                val running = textView.getTag(R.id.w_countdown_is_running) as? AtomicBoolean ?: isRunning
                // Returning without reposting ends the tick chain. If the view was only detached,
                // the attach listener starts it again.
                if (!running.get() || !textView.isAttachedToWindow) {
                    return
                }

                val currentSeconds = textView.getTag(R.id.w_countdown_remaining_time) as? Long ?: 0L
                // For example, a stored value of 3 becomes 2 and shows "00:02". When the stored
                // value is 1, the new value is 0 and the finish branch runs.
                val newSeconds = currentSeconds - 1

                if (newSeconds <= 0) {
                    running.set(false)
                    // The stored callback is cast back to a function type. It is null when start
                    // was given no callback.
                    val callback = textView.getTag(R.id.w_countdown_update_callback) as? (() -> Unit)
                    updateTextView(textView, 0, callback)
                    // Clears every tag and removes the listener, so a later startCountdown on this
                    // view starts fresh.
                    stopCountdown(textView)
                } else {
                    textView.setTag(R.id.w_countdown_remaining_time, newSeconds)
                    updateTextView(textView, newSeconds, null)

                    // 继续下一次倒计时
                    if (textView.isAttachedToWindow && running.get()) {
                        // The runnable reposts itself to run one second later. This repeating post
                        // is what drives the countdown.
                        handler.postDelayed(this, 1000)
                    }
                }
            }
        }

        textView.setTag(R.id.w_countdown_runnable, runnable)

        // 窗口状态监听器
        val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Resumes only if this countdown is still marked running. Removing pending
                // callbacks first stops two tick chains from running at once.
                if (v == textView &&
                    (textView.getTag(R.id.w_countdown_is_running) as? AtomicBoolean ?: isRunning).get()
                ) {
                    val seconds = textView.getTag(R.id.w_countdown_remaining_time) as? Long ?: 0L
                    if (seconds > 0) {
                        handler.removeCallbacks(runnable)
                        updateTextView(textView, seconds, null)
                        handler.postDelayed(runnable, 1000)
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (v == textView) {
                    // Detaching only cancels the pending tick. The remaining seconds stay in the
                    // tag so reattaching can continue from them.
                    handler.removeCallbacks(runnable)
                }
            }
        }

        textView.addOnAttachStateChangeListener(attachListener)
        textView.setTag(R.id.w_countdown_attach_listener, attachListener)

        // 启动倒计时
        if (textView.isAttachedToWindow) {
            // If the view is not attached yet, the first tick waits until the attach listener
            // fires.
            handler.postDelayed(runnable, 1000)
        }
    }


    /**
     * Safe to call on a view that never had a countdown, because every lookup is null and clearing
     * the tags changes nothing. Stopping never calls onFinish.
     */
    fun stopCountdown(textView: TextView) {
        val handler = textView.getTag(R.id.w_countdown_handler) as? Handler
        val runnable = textView.getTag(R.id.w_countdown_runnable) as? Runnable
        val attachListener = textView.getTag(R.id.w_countdown_attach_listener) as? View.OnAttachStateChangeListener

        // 移除所有回调
        if (runnable != null) {
            handler?.removeCallbacks(runnable)
        }

        // 移除监听器
        attachListener?.let {
            textView.removeOnAttachStateChangeListener(it)
        }

        // 清理tag
        textView.setTag(R.id.w_countdown_handler, null)
        textView.setTag(R.id.w_countdown_remaining_time, null)
        textView.setTag(R.id.w_countdown_update_callback, null)
        textView.setTag(R.id.w_countdown_is_running, null)
        textView.setTag(R.id.w_countdown_runnable, null)
        textView.setTag(R.id.w_countdown_attach_listener, null)
    }

}
