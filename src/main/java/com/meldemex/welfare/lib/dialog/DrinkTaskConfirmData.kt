/*
 * Tags a task and subtask pair as either a reward or an ad case, since only the subtype tells them
 * apart.
 */
package com.meldemex.welfare.lib.dialog

import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain

sealed class DrinkTaskConfirmData {
    data class Reward(val task: TaskDomain, val subTaskDomain: SubTaskDomain): DrinkTaskConfirmData()
    data class Ad(val task: TaskDomain, val subTaskDomain: SubTaskDomain): DrinkTaskConfirmData()
}
