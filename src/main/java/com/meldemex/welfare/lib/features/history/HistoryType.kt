/*
 * Defines the two kinds of history record the history screen can list.
 */
package com.meldemex.welfare.lib.features.history

enum class HistoryType{
     Withdrawal, Amount
}
