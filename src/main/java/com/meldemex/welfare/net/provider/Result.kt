package com.meldemex.welfare.net.provider

/**
 * Outcome reported by a provider call such as the WeChat withdrawal wait.
 */
enum class Result {
    Success, // 成功
    Fail, // 失败
    Cancel, // 取消
}
