/*
 * Events for the welfare main screen: a toast message, a loading flag and the end of a refresh.
 */
package com.meldemex.welfare.lib.features.main

/**
 * 福利主页面事件
 *
 */
sealed class WelfareMainEvent {

    // 显示Toast消息
    data class ShowToast(val msg: String) : WelfareMainEvent()
    data class Loading(val isLoading: Boolean) : WelfareMainEvent()

    object FinishRefresh : WelfareMainEvent()
}
