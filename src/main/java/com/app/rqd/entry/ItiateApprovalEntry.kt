/*
 * Describes, for Gson, a response envelope of code, message and timestamp around one nested Data
 * record that carries bill numbers, a transfer amount and status fields. Gson fills each property
 * from the key named in @SerializedName, so a key missing from the JSON leaves that property null.
 */
package com.app.rqd.entry

import com.google.gson.annotations.SerializedName

data class ItiateApprovalEntry(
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
     * Properties typed Any? take any JSON value, and Gson returns a String, Double, Boolean,
     * ArrayList or LinkedTreeMap, so callers must check the type before using it. Int? properties
     * make parsing fail on a fractional or non-numeric JSON value.
     */
    data class Data(
        @SerializedName("appId")
        val appId: Int?,
        @SerializedName("createTime")
        val createTime: String?,
        @SerializedName("createdTime")
        val createdTime: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("isDel")
        val isDel: Int?,
        @SerializedName("openId")
        val openId: String?,
        @SerializedName("outBillNo")
        val outBillNo: String?,
        @SerializedName("packageInfo")
        val packageInfo: String?,
        @SerializedName("sourceType")
        val sourceType: String?,
        @SerializedName("submitStatue")
        val submitStatue: Int?,
        @SerializedName("transactionStatus")
        val transactionStatus: Any?,
        @SerializedName("transferAmount")
        val transferAmount: Int?,
        @SerializedName("transferBillNo")
        val transferBillNo: String?,
        @SerializedName("unionId")
        val unionId: Any?,
        @SerializedName("updateTime")
        val updateTime: String?,
        @SerializedName("userId")
        val userId: Int?,
        @SerializedName("userName")
        val userName: Any?,
        @SerializedName("wechatAppId")
        val wechatAppId: Any?
    )
}
