/*
 * Declares a suspending call that takes a package info string and ends as Success, Fail or Cancel.
 */
package com.meldemex.welfare.net.provider

interface WelfareWechatProvider {
    suspend fun waitWechatWithdrawCash(packageInfo: String): Result
}
