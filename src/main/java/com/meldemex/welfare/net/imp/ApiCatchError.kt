/*
 * Runs a suspend request and unwraps it into a Result holding the response data, turning a null
 * response, a nonzero code or null data into a logged failure.
 */
package com.meldemex.welfare.net.imp

import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.net.api.entry.ApiResponse
import kotlinx.coroutines.CoroutineScope

/**
 *1、可以在协程中执行网络请求
 *2、可以获取序列化响应数据中的数据
 *3、全局异常处理
 */
internal suspend fun <T : Any> apiCatchError(
    scope: CoroutineScope,
    block: suspend () -> ApiResponse<T>?
): Result<T> = kotlin.runCatching {
    val response = block.invoke()!!
    if (response.code != 0) {
        throw Exception(response.msg)
    }
    response.data ?: throw Exception("没有数据")
}.onFailure {
    WLog.e(it.toString())
}
