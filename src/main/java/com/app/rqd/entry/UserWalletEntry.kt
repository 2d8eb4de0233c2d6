/*
 * Gson fills this wallet response from JSON. An outer record with a code, message and timestamp
 * wraps a nested record of coin and money balances for one user.
 */
package com.app.rqd.entry

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must check both code and data for null before reading any
 * balance.
 */
data class UserWalletEntry(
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
     * Balance types differ: totalCoins is an Int while usableCoins is a Double. Remark and
     * updateTime are typed Any?, so Gson stores whatever JSON value arrives as a generic object.
     */
    data class Data(
        @SerializedName("appId")
        val appId: Int?,
        @SerializedName("coinsMoney")
        val coinsMoney: Double?,
        @SerializedName("createTime")
        val createTime: String?,
        @SerializedName("ecpmMoney")
        val ecpmMoney: Double?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("isDel")
        val isDel: Int?,
        @SerializedName("remark")
        val remark: Any?,
        @SerializedName("state")
        val state: Int?,
        @SerializedName("totalCoins")
        val totalCoins: Int?,
        @SerializedName("totalWithdrawalMoney")
        val totalWithdrawalMoney: Double?,
        @SerializedName("updateTime")
        val updateTime: Any?,
        @SerializedName("usableCoins")
        val usableCoins: Double?,
        @SerializedName("userId")
        val userId: Int?,
        @SerializedName("withdrawableMoney")
        val withdrawableMoney: Double?
    )
}
