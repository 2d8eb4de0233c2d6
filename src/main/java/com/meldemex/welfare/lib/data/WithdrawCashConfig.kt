/*
 * Withdrawal settings saying whether an ad is needed, false by default.
 */
package com.meldemex.welfare.lib.data

import androidx.annotation.Keep

@Keep
data class WithdrawCashConfig(
    val needAd: Boolean = false
)
