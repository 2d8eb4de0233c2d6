/*
 * Passes the whole state to renderState without changing it.
 */
package com.meldemex.welfare.lib.features.main

internal fun WelfareMainMvvmFragment.renderUiState(
    state: WelfareMainUiState
) {
    renderState(state)
}
