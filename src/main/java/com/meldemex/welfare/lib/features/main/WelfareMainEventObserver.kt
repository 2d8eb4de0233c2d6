/*
 * Passes each event to handleEvent, which never suspends, so each event is handled to completion.
 */
package com.meldemex.welfare.lib.features.main

import kotlinx.coroutines.flow.collectLatest

/**
 * 观察UI事件
 *
 * 例如：
 * Toast
 * FinishRefresh
 * */
internal suspend fun WelfareMainMvvmFragment.observeEvents() {

    viewModel.events
        .collectLatest { event ->

            handleEvent(event)

        }

}
