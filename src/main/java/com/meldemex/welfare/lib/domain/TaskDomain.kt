/*
 * Holds one task as Gson reads it from JSON and as it is passed between Android components through
 * Parcelable. Each field maps to the JSON key of the same name, while status, task type and scene
 * type are read through their own adapters. A task carries its sub tasks as a nested list.
 */
package com.meldemex.welfare.lib.domain

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.meldemex.welfare.lib.enums.CompletionMode
import com.meldemex.welfare.lib.enums.SceneType
import com.meldemex.welfare.lib.enums.SceneTypeAdapter
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.enums.TaskStatusAdapter
import com.meldemex.welfare.lib.enums.TaskType
import com.meldemex.welfare.lib.enums.TaskTypeAdapter
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel writing and reading from the constructor properties, so each field,
 * including every SubTaskDomain in subTasks, has to be parcelable. In the constructor,
 * resetCycleDays defaults to -1 when a caller leaves it out.
 */
@Parcelize
data class TaskDomain(
    @SerializedName("taskId")
    val taskId: String,
    @SerializedName("taskName")
    val taskName: String,
    @SerializedName("taskDesc")
    val taskDesc: String,

    @SerializedName("completionMode")
    val completionMode: CompletionMode,
    @SerializedName("displayOrder")
    val displayOrder: Int,
    @SerializedName("repeatTimes")
    val repeatTimes: Int,
    @SerializedName("completedTimes")
    val completedTimes: Int,
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @JsonAdapter(TaskStatusAdapter::class)
    @SerializedName("status")
    val status: TaskStatus,
    @JsonAdapter(TaskTypeAdapter::class)
    @SerializedName("taskType")
    val taskType: TaskType,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    /** 文案提示 */
    @SerializedName("btnHint")
    val btnHint: String? = null,
    /** 场景编号 */
    @JsonAdapter(SceneTypeAdapter::class)
    @SerializedName("sceneType")
    val sceneType: SceneType? = null,
    /** 重置周期（天） */
    @SerializedName("resetCycleDays")
    val resetCycleDays: Int = -1,

    @SerializedName("subTasks")
    val subTasks: List<SubTaskDomain>
) : Parcelable
