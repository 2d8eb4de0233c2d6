/*
 * Starts the fragment's four flow observers inside the caller's scope: UI state, one-off events,
 * WelfareManager user-state changes and field events. Cancelling that scope stops them all
 * together.
 */
package com.meldemex.welfare.lib.features.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 启动所有 Flow 观察
 *
 * 每个 Flow 在给定作用域内各自启动一个协程收集
 * */
internal fun WelfareMainMvvmFragment.launchObservers(
    scope: CoroutineScope
) {

    // -------------------------------------------------
    // UiState
    // -------------------------------------------------

    scope.launch {

        // Separate launches matter because each observer suspends while collecting, so running
        // them in one coroutine would leave later ones waiting until the earlier flows complete.
        observeUiState()
    }

    // -------------------------------------------------
    // UI Event
    // -------------------------------------------------

    scope.launch {

        observeEvents()
    }

    // -------------------------------------------------
    // User State
    // -------------------------------------------------

    scope.launch {

        observeUserStateChange()
    }

    // -------------------------------------------------
    // Field Event
    // -------------------------------------------------

    scope.launch {

        observeFieldEvents()
    }
}
