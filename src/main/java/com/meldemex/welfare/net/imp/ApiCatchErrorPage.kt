/*
 * Works the same way as apiCatchError, but for paged responses: the whole ApiPage is the success
 * value.
 */
package com.meldemex.welfare.net.imp

import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.net.api.entry.ApiPage
import com.meldemex.welfare.net.api.entry.ApiResponse
import kotlinx.coroutines.CoroutineScope

/**
 *1、可以在协程中执行网络请求
 *2、可以获取序列化响应数据中的数据
 *3、全局异常处理
 */
internal suspend  fun <T> apiCatchErrorPage(
    scope: CoroutineScope,
    block: suspend () -> ApiResponse<ApiPage<T>>?
): Result<ApiPage<T>> = kotlin.runCatching {
    val response = block.invoke()!!
    // Any code other than 0 fails with the server message, even when data is present.
    if (response.code != 0) {
        throw Exception(response.msg)
    }
    response.data ?: throw Exception("没有数据")
}.onFailure {
    WLog.e(it.toString())
}
