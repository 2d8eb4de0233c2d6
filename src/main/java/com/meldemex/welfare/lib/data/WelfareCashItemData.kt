package com.meldemex.welfare.lib.data

import android.graphics.Color
import android.os.Parcelable
import com.meldemex.welfare.lib.enums.CashSortType
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 福利提现-配置数据
 * @property id String id
 * @property amount Double 数额
 * @property desc String? 描述
 * @property enableInfo EnableInfo 是否开启
 * @property amountColor Int 金额颜色
 * @property descColor Int 描述颜色
 */
@Parcelize
data class WelfareCashItemData(
    val id: String,//id
    val amount: Double,//数额
    val desc: String? = null,//描述
    val enableInfo: EnableInfo,//是否开启
    val sortType: CashSortType,//排序类型
    var isChoice: Boolean = false,
    var amountColor: Int = Color.parseColor("#333333"),//金额颜色
    var descColor: Int = Color.parseColor("#FE7212"),//描述颜色
    val extras: Map<String, Serializable> = emptyMap()
) : WelfareCashItem(), Parcelable
