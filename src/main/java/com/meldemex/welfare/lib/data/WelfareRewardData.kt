/*
 * Reward amounts, made Parcelable through Parcelize so they can go into a Bundle.
 */
package com.meldemex.welfare.lib.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelfareRewardData(
    val rewardAmount: Double, // 金额
    val doubleRewardAmount: Double? = null, // 有值则当天翻倍金额
): Parcelable
