/*
 * Sends each fieldEvents value to handleFieldEvent until the flow ends or the coroutine is
 * cancelled.
 */
package com.meldemex.welfare.lib.features.main

import kotlinx.coroutines.flow.collectLatest

internal suspend fun WelfareMainMvvmFragment.observeFieldEvents() {

    viewModel.fieldEvents
        .collectLatest { event ->

            handleFieldEvent(event)

        }

}
