/*
 * Holds a withdrawal result message, pass flag and Serializable extras, which default to empty.
 */
package com.meldemex.welfare.lib.domain

import java.io.Serializable

data class WithdrawalResultDomain(
    val msg: String,
    val isPassed: Boolean,
    val extras: Map<String, Serializable> = emptyMap()
)
