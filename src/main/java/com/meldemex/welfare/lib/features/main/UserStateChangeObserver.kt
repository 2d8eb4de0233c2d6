package com.meldemex.welfare.lib.features.main

import com.meldemex.welfare.lib.WelfareManager

/**
 * 用户状态变化监听
 *
 * 当 WelfareManager 用户状态变化时通知 ViewModel
 * */
internal suspend fun WelfareMainMvvmFragment.observeUserStateChange() {

    // -------------------------------------------------
    // Flow 收集
    // -------------------------------------------------

    WelfareManager
        .userStateChangeEvent
        .collect { changed ->

            handleUserStateChange(changed)

        }

}
