/*
 * Passes every value from viewModel.uiState to renderUiState, which draws it on the fragment.
 */
package com.meldemex.welfare.lib.features.main

import kotlinx.coroutines.flow.collectLatest

internal suspend fun WelfareMainMvvmFragment.observeUiState() {

    viewModel.uiState
        .collectLatest { state ->

            renderUiState(state)

        }

}
