/*
 * Holds a user's wallet figures as Gson reads them from JSON: money amounts as Double, coin
 * tallies as Int, and three rest counts next to them.
 */
package com.meldemex.welfare.net.api.entry

import com.google.gson.annotations.SerializedName

data class ApiUserWalletResult(
    @field:SerializedName("coinsMoney") val coinsMoney: Double?,
    @field:SerializedName("ecpmMoney") val ecpmMoney: Double?,
    @field:SerializedName("totalCoins") val totalCoins: Int?,
    @field:SerializedName("totalWithdrawalMoney") val totalWithdrawalMoney: Double?,
    @field:SerializedName("usableCoins") val usableCoins: Int?,
    @field:SerializedName("userId") val userId: Int?,
    @field:SerializedName("withdrawableMoney") val withdrawableMoney: Double?,

    @field:SerializedName("coinsRestCount") val coinsRestCount: Int?,
    @field:SerializedName("ecpmRestCount") val ecpmRestCount: Int?,
    @field:SerializedName("withdrawableRestCount") val withdrawableRestCount: Int?
)
