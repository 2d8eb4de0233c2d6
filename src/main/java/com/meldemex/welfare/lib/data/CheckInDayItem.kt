/*
 * One check-in day: its reward amounts, date and state, tied to its task and sub-task.
 */
package com.meldemex.welfare.lib.data

import android.os.Parcelable
import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.enums.CheckInDayState
import java.io.Serializable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every property, so each type here, including the extras values, must be one it
 * can parcel or serialize.
 */
@Parcelize
data class CheckInDayItem(
    val id: String,
    val displayName: String,
    val rewardAmount: Double,
    val doubleAmount: Double? = null,
    val date: Date,
    val state: CheckInDayState,
    val task: TaskDomain,
    val subTask: SubTaskDomain,
    val extras: Map<String, Serializable>? = null
) : Parcelable
