/*
 * Mirrors a JSON response envelope for Gson, whose data field holds a single FuliTask.Data.Task
 * object.
 */
package com.app.rqd.entry

import com.google.gson.annotations.SerializedName

data class FuliTask2(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val `data`: FuliTask.Data.Task?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("timestamp")
    val timestamp: Long?
)
