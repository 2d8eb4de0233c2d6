/*
 * Holds avatars, a message, a withdrawal amount and a people count decoded by Gson; any missing
 * key leaves its property null.
 */
package com.meldemex.welfare.net.api.entry

import com.google.gson.annotations.SerializedName

data class ApiLuckUserInfoResult(
    @SerializedName("avatars")
    val avatars:List<String>?,
    @SerializedName("message")
    val message:String?,
    @SerializedName("withdrawalAmount")
    val withdrawalAmount:Int?,
    @SerializedName("withdrawalPeople")
    val withdrawalPeople:Int?
)
