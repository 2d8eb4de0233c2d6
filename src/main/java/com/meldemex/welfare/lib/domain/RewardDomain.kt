/*
 * Holds a base reward amount and an optional doubled amount.
 */
package com.meldemex.welfare.lib.domain

data class RewardDomain(
    val rewardAmount: Double,
    val doubleRewardAmount: Double? = null  // 翻倍奖励，可为null
)
