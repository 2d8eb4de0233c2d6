package com.meldemex.welfare.net.provider

/**
 * Login check that suspends, so it must be called from a coroutine.
 */
interface WelfareAuthProvider {
    /**登录状态 false :未登陆 true:已登陆*/
    suspend fun isLogin(): Boolean
}
