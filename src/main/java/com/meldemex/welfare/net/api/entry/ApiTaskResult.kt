/*
 * Holds a task record parsed from JSON by Gson, together with its list of subtasks; each property
 * is bound to its JSON key through SerializedName, so renaming a Kotlin property is safe while
 * changing a key string breaks parsing. The JSON key "subsets" fills subTasks. Every property is
 * nullable, so a key missing from the response leaves that property null and callers must handle
 * null before use. Times are kept as unparsed strings.
 */
package com.meldemex.welfare.net.api.entry

import com.google.gson.annotations.SerializedName

/**
 * 任务信息（含子任务）
 */
data class ApiTaskResult(
    @SerializedName("appId")
    val appId: Int?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("countType")
    val countType: Int?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("doneCount")
    val doneCount: Int?,
    @SerializedName("doneState")
    val doneState: Int?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("intro")
    val intro: String?,
    @SerializedName("isDel")
    val isDel: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("orderMode")
    val orderMode: Int?,
    @SerializedName("resetPeriod")
    val resetPeriod: Int?,
    @SerializedName("scene")
    val scene: Int?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("subsets")
    val subTasks: List<ApiSubTask>?,
    @SerializedName("taskCount")
    val taskCount: Int?,
    @SerializedName("taskState")
    val taskState: Int?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("updateTime")
    val updateTime: String?
) {

    /**
     * Gson builds one ApiSubTask for each element of the parent's "subsets" array, and the list
     * keeps the array's order. Amounts arrive as Double, so fractional values survive parsing.
     * activationStartTime, activationEndTime and completedTime are raw strings that callers must
     * parse themselves. isMakeUp is typed String while isDel is an Int, so code reading them must
     * compare against a string and a number respectively. Being a data class, two subtasks with
     * the same field values compare equal.
     */
    data class ApiSubTask(@SerializedName("activationEndTime")
                          val activationEndTime: String?,
                          @SerializedName("activationStartTime")
                          val activationStartTime: String?,
                          @SerializedName("buttonText")
                          val buttonText: String?,
                          @SerializedName("coinsAmount")
                          val coinsAmount: Double?,
                          @SerializedName("completedTime")
                          val completedTime: String?,
                          @SerializedName("createTime")
                          val createTime: String?,
                          @SerializedName("doneState")
                          val doneState: Int?,
                          @SerializedName("id")
                          val id: Int?,
                          @SerializedName("intervalTime")
                          val intervalTime: Int?,
                          @SerializedName("isDel")
                          val isDel: Int?,
                          @SerializedName("isMakeUp")
                          val isMakeUp: String?,
                          @SerializedName("moneyAmount")
                          val moneyAmount: Double?,
                          @SerializedName("name")
                          val name: String?,
                          @SerializedName("sort")
                          val sort: Int?,
                          @SerializedName("taskId")
                          val taskId: Int?,
                          @SerializedName("taskSceneData")
                          val taskSceneData: String?,
                          @SerializedName("twoCoinsAmount")
                          val twoCoinsAmount: Double?,
                          @SerializedName("updateTime")
                          val updateTime: String?)


}
