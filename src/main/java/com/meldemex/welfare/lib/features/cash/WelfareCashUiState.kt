package com.meldemex.welfare.lib.features.cash

import com.meldemex.welfare.lib.data.WelfareCashItemData
import com.meldemex.welfare.lib.data.WelfareUserData

/*
 *
 * 持久型ui
 *
 */
data class WelfareCashUiState(
    /** 加载中 */
    val isLoading: Boolean = false,
    /** 用户信息 */
    val userData: WelfareUserData? = null,
    /** 提现档位列表 */
    val cashList: List<WelfareCashItemData> = emptyList(),
    /** 当前选中的提现档位 */
    val currentCashItem: WelfareCashItemData? = null,
    /** 是否可以提现 */
    val canWithdrawal: Boolean = false
)
