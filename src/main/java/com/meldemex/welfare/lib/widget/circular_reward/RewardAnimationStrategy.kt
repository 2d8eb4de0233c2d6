package com.meldemex.welfare.lib.widget.circular_reward

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * 奖励动画策略接口
 * 用于定义奖励触发时的动画行为（如Lottie→奖励View的动画流程）
 */
interface RewardAnimationStrategy {
    /**
     * 播放奖励触发动画（如Lottie播放→奖励View显示→销毁恢复）
     * @param container 动画容器View
     * @param originalView 原始内容View
     * @param lottieView 动画View（如Lottie）
     * @param rewardView 奖励内容View
     * @param onComplete 动画完成回调
     */
    fun playRewardAnimation(
        container: View,
        originalView: View,
        lottieView: LottieAnimationView,
        rewardView: View,
        onComplete: () -> Unit
    )
}
