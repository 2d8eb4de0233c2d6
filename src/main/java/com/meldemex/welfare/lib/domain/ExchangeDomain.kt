package com.meldemex.welfare.lib.domain

/**
 * 兑换条件
 */
data class ExchangeDomain(
    val amount:Double,
)
