/*
 * Wraps a JSON reply as a code, a payload of type T, a message and a timestamp, each nullable.
 */
package com.meldemex.welfare.net.api.entry

import com.google.gson.annotations.SerializedName

data class ApiResponse<T> (
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val data: T?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("timestamp")
    val timestamp: Long?
)
