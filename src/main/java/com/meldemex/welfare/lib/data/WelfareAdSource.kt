/*
 * Identifies where an ad request came from. Each subtype returns a fixed display label through
 * getName(), and the data subtypes also carry context such as a task pair or a reward amount.
 */
package com.meldemex.welfare.lib.data

import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain

/**
 * 广告来源
 */
sealed class WelfareAdSource {
    /**
     * Labels are constant per subtype, so the data subtypes return the same label whatever values
     * they carry.
     */
    abstract fun getName(): String
    object Withdrawal : WelfareAdSource() {
        override fun getName() = "提现页"
    }

    /**
     * As a data class, two Task sources are equal only when both task and subTask are equal.
     */
    data class Task(val task: TaskDomain, val subTask: SubTaskDomain) : WelfareAdSource() {
        override fun getName() = "任务列表"
    }

    data class CheckInDoubleReward(val reward: Double) : WelfareAdSource() {
        override fun getName() = "签到奖励弹窗"
    }

    data class AmountRewardDialog(val amount: Double) : WelfareAdSource() {
        override fun getName() = "金币奖励弹窗"
    }

    object WithdrawalApplyDialog : WelfareAdSource() {
        override fun getName() = "申请提现弹窗"
    }

    object MakeUpConfirmDialog : WelfareAdSource() {
        override fun getName() = "补签弹窗"
    }

    object WithdrawalConfirmDialog : WelfareAdSource() {
        override fun getName() = "确认提现弹窗"
    }

    object OTHER : WelfareAdSource() {
        override fun getName() = "其他"
    }
}
