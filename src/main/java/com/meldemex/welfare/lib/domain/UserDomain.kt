/*
 * Immutable Serializable snapshot of one user's four amounts, three nullable remaining counts, and
 * optional id, lucky fields and task list.
 */
package com.meldemex.welfare.lib.domain

import java.io.Serializable

/**
 * JvmOverloads gives Java constructors that leave off defaulted parameters from the end, with
 * userId dropped last.
 */
data class UserDomain @JvmOverloads constructor(
    val userId: String? = null,
    val coinAmount: Double,
    val coinRmbAmount: Double,
    val ecpmAmount: Double,
    val walletAmount: Double,
    val coinsRestCount: Int?,
    val ecpmMoneyCount: Int?,
    val withdrawableRestCount: Int?,

    val luckyTotal: Int = 0,
    val luckyUserHeaders: List<String> = emptyList(),

    val floatingTasks: List<TaskDomain> = emptyList(),
) : Serializable
