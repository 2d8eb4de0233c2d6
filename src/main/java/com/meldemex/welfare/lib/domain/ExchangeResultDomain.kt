package com.meldemex.welfare.lib.domain

/**
 * 兑换结果
 */
data class ExchangeResultDomain(
    val rmbAmount: Double
)
