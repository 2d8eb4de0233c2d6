package com.meldemex.welfare.lib.data

import android.os.Parcelable
import com.meldemex.welfare.lib.enums.CashSortType
import kotlinx.parcelize.Parcelize

/**
 * 福利提现-标题
 * @property title String 标题
 * @property sortType CashSortType 排序类型
 */
@Parcelize
data class WelfareCashItemTitle(val title:String,
                                val sortType: CashSortType):WelfareCashItem(), Parcelable
