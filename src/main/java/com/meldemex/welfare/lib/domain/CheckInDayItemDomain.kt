/*
 * Holds one check-in day: its reward, an optional doubleAmount defaulting to null, the date and
 * state, and the task and subtask it comes from.
 */
package com.meldemex.welfare.lib.domain

import com.meldemex.welfare.lib.enums.CheckInDayState
import java.io.Serializable
import java.util.Date

data class CheckInDayItemDomain(
    val id: String,
    val displayName: String,
    val rewardAmount: Double,
    val doubleAmount: Double? = null,
    val date: Date,
    val state: CheckInDayState,
    val task: TaskDomain,
    val subTask: SubTaskDomain,
    val extras: Map<String, Serializable>? = null,
)
