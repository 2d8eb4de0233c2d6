/*
 * One history row: title, time text, amount and an optional unit.
 */
package com.meldemex.welfare.lib.data

data class WelfareHistoryItemData(
    val title: String,
    val time: String,
    val amount: Double,
    val unit: String? = null,
)
