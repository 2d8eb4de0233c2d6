package com.meldemex.welfare.lib.features.main

/**
 * 用户状态变化处理
 *
 * 无论收到的值是什么，都通知 ViewModel
 * */
internal fun WelfareMainMvvmFragment.handleUserStateChange(
    changed: Boolean
) {

    // -------------------------------------------------
    // 更新ViewModel状态
    // -------------------------------------------------

    viewModel.onUserStateChanged()

}
