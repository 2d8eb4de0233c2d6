/*
 * Models notices as a sealed set of variants sharing a title, so `when` checks over them stay
 * exhaustive.
 */
package com.meldemex.welfare.lib.data

import java.io.Serializable

sealed class WelfareNotifyData {
    abstract val title: String

    data class Normal(
        override val title: String,
        val extras: Map<String, Serializable> = mapOf()
    ): WelfareNotifyData()

    /**
     * Carries the id of the withdrawal the user is asked to confirm.
     */
    data class ConfirmWithdrawal(
        val withdrawalId: String,
        override val title: String,
        val extras: Map<String, Serializable> = mapOf()
    ): WelfareNotifyData()
}
