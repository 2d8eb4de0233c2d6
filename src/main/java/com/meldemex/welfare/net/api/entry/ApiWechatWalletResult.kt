/*
 * Holds one WeChat transfer record as Gson reads it from JSON: ids, bill numbers, timestamps kept
 * as raw strings, amounts as Int, and status values split between Int (submitStatue) and String
 * (transactionStatus).
 */
package com.meldemex.welfare.net.api.entry

import com.google.gson.annotations.SerializedName

/**
 * createTime and createdTime are mapped as separate keys, so only the one present in the response
 * is filled and the other stays null. Gson fills the fields by reflection without calling this
 * constructor, so nullable types are needed to reflect missing keys.
 */
data class ApiWechatWalletResult(
    @field:SerializedName("appId") val appId: Int?,
    @field:SerializedName("createTime") val createTime: String?,
    @field:SerializedName("createdTime") val createdTime: String?,
    @field:SerializedName("goldNum") val goldNum: Int?,
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("isDel") val isDel: Int?,
    @field:SerializedName("openId") val openId: String?,
    @field:SerializedName("outBillNo") val outBillNo: String?,
    @field:SerializedName("packageInfo") val packageInfo: String?,
    @field:SerializedName("submitStatue") val submitStatue: Int?,
    @field:SerializedName("transactionStatus") val transactionStatus: String?,
    @field:SerializedName("transferAmount") val transferAmount: Int?,
    @field:SerializedName("transferBillNo") val transferBillNo: String?,
    @field:SerializedName("unionId") val unionId: String?,
    @field:SerializedName("updateTime") val updateTime: String?,
    @field:SerializedName("userId") val userId: Int?,
    @field:SerializedName("wechatAppId") val wechatAppId: String?
)
