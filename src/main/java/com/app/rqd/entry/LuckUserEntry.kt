/*
 * Gson reads a JSON response into this class. The code, message and timestamp sit beside an
 * optional nested payload of withdrawal statistics and avatar strings.
 */
package com.app.rqd.entry

import com.google.gson.annotations.SerializedName

data class LuckUserEntry(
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
     * Each payload field is nullable, so any key missing from the JSON reads as null rather than a
     * default.
     */
    data class Data(
        @SerializedName("avatars")
        val avatars: List<String>?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("withdrawalAmount")
        val withdrawalAmount: Int?,
        @SerializedName("withdrawalPeople")
        val withdrawalPeople: Int?
    )
}
