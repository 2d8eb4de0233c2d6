/*
 * A sealed choice of where withdrawal data came from: a request result or a confirm-withdrawal
 * notification.
 */
package com.meldemex.welfare.lib.enums

import com.meldemex.welfare.lib.domain.NotifyDomain
import com.meldemex.welfare.lib.domain.WithdrawalResultDomain

sealed class WithdrawalSource {

    data class Request(val data: WithdrawalResultDomain) : WithdrawalSource()

    data class Notify(val data: NotifyDomain.ConfirmWithdrawal) : WithdrawalSource()

}
