/*
 * Describes one step of a larger task: its identity, reward values, status, position in the step
 * order and optional time fields. Gson fills it from JSON by the serialized names, and Android
 * passes it between components as a Parcelable.
 */
package com.meldemex.welfare.lib.domain

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.enums.TaskStatusAdapter
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubTaskDomain(

    // 子任务的唯一标识符
    @SerializedName("subTaskId")
    val subTaskId: String,


    // 子任务的名称
    @SerializedName("subTaskName")
    val subTaskName: String,

    // 关联的操作详细数据
    @SerializedName("actionData")
    val actionData: String?=null,

    // 子任务奖励的数值
    @SerializedName("reward")
    val reward: Double,

    // 子任务奖励的翻倍数值
    @SerializedName("doubleReward")
    val doubleReward: Double?,

    // 子任务具体奖励数值
    @SerializedName("rewardCash")
    val rewardCash: String?=null,

    // 子任务当前的状态
    @JsonAdapter(TaskStatusAdapter::class)
    @SerializedName("status")
    val status: TaskStatus,

    // 子任务是否支持补录操作
    @SerializedName("isMakeUpAvailable")
    val isMakeUpAvailable: Boolean,

    // 子任务在任务流程中的顺序
    @SerializedName("stepOrder")
    val stepOrder: Int,

    // 是否启用双倍奖励
    @SerializedName("isDoubleReward")
    val isDoubleReward: Boolean = false,

    @SerializedName("startTime")
    val startTime: Long? = null,

    @SerializedName("endTime")
    val endTime: Long? = null,

    @SerializedName("completedTime")
    val completedTime: Long? = null,

    @SerializedName("intervalSeconds")
    val intervalSeconds: Long? = null

):Parcelable
