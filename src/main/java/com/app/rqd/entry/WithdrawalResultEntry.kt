package com.app.rqd.entry

import com.google.gson.annotations.SerializedName

/**
 * @param code状态码
 * @param msg提示信息
 * @param data实际数据
 * @param timestamp时间戳
 */
data class WithdrawalResultEntry(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("timestamp")
    val timestamp: Long?
) {
    /**
     * @param packageInfo打开微信小程序必要信息
     * @param transferBillNo提现转账单号
     * @param openId传微信openId
     */
    data class Data(
        @SerializedName("packageInfo")
        val packageInfo: String?,
        @SerializedName("transferBillNo")
        val transferBillNo: String?,
        @SerializedName("openId")
        val openId: String?
    )
}
