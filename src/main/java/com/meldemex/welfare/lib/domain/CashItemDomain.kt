/*
 * Holds one withdrawal option: its amount, an optional description, availability info and a sort
 * category. The display colors are mutable and default to dark gray for the amount and orange for
 * the description.
 */
package com.meldemex.welfare.lib.domain

import android.graphics.Color
import com.meldemex.welfare.lib.data.EnableInfo
import com.meldemex.welfare.lib.enums.CashSortType
import java.io.Serializable

data class CashItemDomain(
    val id: String,
    val amount: Double, // 提现金额数
    val desc: String? = null, // 文本描述
    val enableInfo: EnableInfo,
    val sortType: CashSortType = CashSortType.NORMAL,
    var amountColor: Int = Color.parseColor("#333333"),
    var descColor: Int = Color.parseColor("#FE7212"),
    val extras: Map<String, Serializable> = emptyMap()
)
