/*
 * Sealed notice type with two cases: Normal, and ConfirmWithdrawal, which also carries a
 * withdrawalId; both expose a title and default extras to an empty map.
 */
package com.meldemex.welfare.lib.domain

import java.io.Serializable

sealed class NotifyDomain {
    abstract val title: String

    data class Normal(
        override val title: String,
        val extras: Map<String, Serializable> = emptyMap()
    ) : NotifyDomain()

    data class ConfirmWithdrawal(
        val withdrawalId: String,
        override val title: String,
        val extras: Map<String, Serializable> = emptyMap()
    ) : NotifyDomain()
}
