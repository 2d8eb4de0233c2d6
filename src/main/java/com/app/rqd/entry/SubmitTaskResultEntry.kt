/*
 * Gson reads a reply that carries only a code, a message and a timestamp, with no payload.
 */
package com.app.rqd.entry

import com.google.gson.annotations.SerializedName

data class SubmitTaskResultEntry(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("timestamp")
    val timestamp: Long?
)
