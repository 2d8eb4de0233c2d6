/*
 * The kinds of notification action, with None meaning no action.
 */
package com.meldemex.welfare.lib.enums

enum class NotifyActionType {
    ConfirmWithdrawal,
    None
}
