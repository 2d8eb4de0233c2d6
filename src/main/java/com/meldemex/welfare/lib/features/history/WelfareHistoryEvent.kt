/*
 * One-off messages for the history screen, each shown once as a toast.
 */
package com.meldemex.welfare.lib.features.history

sealed class WelfareHistoryEvent {
    data class ShowToast(val msg: String) : WelfareHistoryEvent()
}
