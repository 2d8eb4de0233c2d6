package com.meldemex.welfare.lib.domain

/**
 * 历史记录
 */
data class HistoryItemDomain(
    val title: String,
    val time:String,
    val amount:Double,
    val unit: String? = null
)
