/*
 * Describes the shape of a paged task-list JSON response for Gson to fill. An outer envelope with
 * code, msg and timestamp wraps Data. Data's records are Task entries, and each Task may carry a
 * list of SubTask entries. Every property and every list element is nullable, so callers must
 * handle a missing key, a JSON null, or a null entry inside records or subsets. The classes hold
 * no logic, and each @SerializedName fixes the JSON key, so renaming a Kotlin property does not
 * change what is read.
 */
package com.app.rqd.entry

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks code before data is read, and data is simply null when its key is absent or
 * null in the JSON.
 */
data class FuliTask(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("timestamp")
    val timestamp: Long?
) {
    /**
     * The paging numbers are kept as sent, and nothing ties the length of records to size or
     * total, so code that walks a page should loop over records itself.
     */
    data class Data(
        @SerializedName("current")
        val current: Int?,
        @SerializedName("pages")
        val pages: Int?,
        @SerializedName("records")
        val records: List<Task?>?,
        @SerializedName("size")
        val size: Int?,
        @SerializedName("total")
        val total: Int?
    ) {
        /**
         * The property subTasks is read from the JSON key subsets, so the JSON never contains the
         * name subTasks. doneState here is an Int, while SubTask's doneState is a String, so the
         * two cannot be compared directly.
         */
        data class Task(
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
            val subTasks: List<SubTask?>?,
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
             * Amounts are read as Double, so a JSON integer such as 5 becomes 5.0. The time
             * fields, isMakeUp and doneState are kept as raw strings and are not parsed here.
             */
            data class SubTask(
                @SerializedName("activationEndTime")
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
                val doneState: String?,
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
                @SerializedName("taskSceneData")
                val taskSceneData: String?,
                @SerializedName("sort")
                val sort: Int?,
                @SerializedName("taskId")
                val taskId: Int?,
                @SerializedName("twoCoinsAmount")
                val twoCoinsAmount: Double?,
                @SerializedName("updateTime")
                val updateTime: String?
            )
        }
    }
}
