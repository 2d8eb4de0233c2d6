/*
 * Wraps an outcome as either a data-carrying success or an error message.
 */
package com.meldemex.welfare.lib.data.result

sealed class WelfareResult<out T> {
    data class Success<out T>(val data: T) : WelfareResult<T>()
    data class Error(val msg: String) : WelfareResult<Nothing>()
}
