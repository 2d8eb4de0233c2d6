/*
 * Sample functions showing how to drive a RewardProgressBar created from a Context: setting its
 * timing and reward fields and starting it, replacing its RewardAnimationStrategy with one that
 * plays a Lottie asset and reports completion, registering one or several ProgressEventListener
 * objects, and calling the control methods in sequence before branching on state. Each function
 * builds its own bar and returns without adding it to any layout. Listener callbacks forward to
 * the private helper functions at the end of the file.
 */
package com.meldemex.welfare.lib.widget.circular_reward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * The three fields are assigned before start() is called.
 */
fun basicUsage(context: Context) {
    // 创建进度控制条
    val progressBar = RewardProgressBar(context)

    // 配置
    progressBar.totalTime = 5000f  // 播放时间
    progressBar.maxProgress = 1000f  // 最大进度
    progressBar.rewardAmount = 40  // 奖励数量

    // 开始
    progressBar.start()
}

fun customAnimationStrategy(context: Context) {
    val progressBar = RewardProgressBar(context)

    // 使用自定义动画策略
    progressBar.rewardAnimationStrategy = object : RewardAnimationStrategy {
        override fun playRewardAnimation(
            container: View,
            originalView: View,
            lottieView: LottieAnimationView,
            rewardView: View,
            onComplete: () -> Unit
        ) {
            // 可以使用自定义动画实现
            lottieView.setAnimation("custom/custom_reward.json")
            // The listener is added before playAnimation() so that the end event cannot be missed.
            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The listener removes itself so that onComplete runs only once per call, even
                    // if the same Lottie view plays again later.
                    lottieView.removeAnimatorListener(this)
                    onComplete()
                }
            })
            lottieView.playAnimation()
            // onComplete() runs once the Lottie animation has ended.
        }
    }

    progressBar.start()
}

fun eventListenerUsage(context: Context) {
    val progressBar = RewardProgressBar(context)

    // 添加事件监听器
    progressBar.addEventListener(object : ProgressEventListener {
        // The progress value is ignored, and a fixed message is shown.
        override fun onProgressBlocked(progress: Float) {
            showBlockMessage("请完成当前任务")
        }

        override fun onProgressCompleted() {
            giveRewardToUser()
        }

        override fun onStateChanged(oldState: ProgressState, newState: ProgressState) {
            // The branches cover all four ProgressState values.
            when (newState) {
                ProgressState.RUNNING -> println("开始播放")
                ProgressState.PAUSED -> println("已暂停")
                ProgressState.COMPLETED -> println("已完成")
                ProgressState.IDLE -> println("空闲")
            }
        }
    })

    progressBar.start()
}

fun multipleListeners(context: Context) {
    val progressBar = RewardProgressBar(context)

    // 添加多个监听器
    progressBar.addEventListener(object : ProgressEventListener {
        // Only onProgressCompleted is overridden, so the interface's other callbacks must have
        // default bodies.
        override fun onProgressCompleted() {
            giveReward()  // 给予奖励
        }
    })

    // Listeners are added one by one, and each handles completion with its own task.
    progressBar.addEventListener(object : ProgressEventListener {
        override fun onProgressCompleted() {
            logRewardEvent()  // 记录日志
        }
    })

    progressBar.addEventListener(object : ProgressEventListener {
        override fun onProgressCompleted() {
            updateUI()  // 更新 UI
        }
    })

    progressBar.start()
}

fun progressControl(context: Context) {
    val progressBar = RewardProgressBar(context)

    // These calls run back to back to demonstrate the API. The state read below is whatever the
    // bar holds after restart().
    progressBar.start()
    progressBar.pause()
    progressBar.resume()
    progressBar.stop()
    progressBar.restart()

    when (progressBar.state) {
        ProgressState.IDLE -> println("空闲")
        ProgressState.RUNNING -> println("运行中")
        ProgressState.PAUSED -> println("已暂停")
        ProgressState.COMPLETED -> println("已完成")
    }
}

private fun shouldBlockProgress(progress: Float): Boolean {
    return progress >= 500f
}

// TODO: 实现显示屏蔽消息
private fun showBlockMessage(message: String) {
}

private fun giveRewardToUser() {
    // TODO: 实现发放奖励
}

// 添加其他方法的空白占位
private fun giveReward() {
    // TODO: 实现
}

private fun logRewardEvent() {
    // TODO: 实现记录日志
}

private fun updateUI() {
    // TODO: 实现更新 UI
}
