/*
 * Models the user area as a serializable sealed state: Login carries balances, remaining
 * withdrawal counts, lucky-draw data and floating tasks, while Logout carries only the back flag.
 * Each variant names through itemType the layout resource that renders it, so a caller can pick a
 * view by matching on the state alone.
 */
package com.meldemex.welfare.lib.data

import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.domain.TaskDomain

import java.io.Serializable

sealed class WelfareUserData : Serializable {

    /**
     * @property isShowBack 是否可以返回
     * @property coinAmount 金币余额
     * @property coinRmbAmount 金币兑换余额
     * @property ecpmAmount ecpm收益
     * @property walletAmount 提现余额 （ecpm + 金币兑换的余额）
     * @property coinsRestCount 金币兑换提现剩余次数
     * @property ecpmMoneyCount ecpm提现剩余次数
     */
    data class Login(
        val isShowBack: Boolean = false,
        val userId: String? = null,
        var coinAmount: Double,
        var coinRmbAmount: Double,
        val ecpmAmount: Double,
        val walletAmount: Double,
        val coinsRestCount: Int?,
        val ecpmMoneyCount: Int?,
        val withdrawableRestCount: Int?,
        val luckyTotal: Int = 0,
        val luckyUserHeaders: List<String> = emptyList(),
        val floatingTasks: List<TaskDomain> = emptyList()
    ) : WelfareUserData(), Serializable {

        override val itemType: Int
            get() = R.layout.w_module_user_login_info
    }

    class Logout(val isShowBack: Boolean = false) : WelfareUserData(), Serializable {
        override val itemType: Int
            get() = R.layout.w_module_user_no_login
    }

    /**
     * Each variant overrides this with its own layout resource, so the layout follows from which
     * variant is held.
     */
    abstract val itemType: Int
}
