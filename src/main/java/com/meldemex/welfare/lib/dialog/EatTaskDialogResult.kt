/*
 * Carries a task and subtask with two flags that default to false when omitted.
 */
package com.meldemex.welfare.lib.dialog

import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain

data class EatTaskDialogResult(
    val task: TaskDomain,
    val subTask: SubTaskDomain,
    val isReward: Boolean = false,
    val isMakeup: Boolean = false
)
