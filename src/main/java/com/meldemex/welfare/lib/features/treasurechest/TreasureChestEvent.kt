/*
 * A sealed hierarchy of two event kinds, so a `when` over TreasureChestEvent is exhaustive without
 * an else branch.
 */
package com.meldemex.welfare.lib.features.treasurechest

import com.meldemex.welfare.lib.data.WelfareRewardData
import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain

/**
 * 宝箱UI事件
 */
sealed class TreasureChestEvent {
    /**
     * Bundles reward data with a task and subtask; equality compares all three fields.
     */
    data class ShowRewardDialog(val rewardData: WelfareRewardData, val task: TaskDomain, val subTask: SubTaskDomain) : TreasureChestEvent()
    data class ShowToast(val msg: String) : TreasureChestEvent()
}
