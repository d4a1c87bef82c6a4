/*
 * Forwards each emitted UiState directly to the fragment's renderState.
 */
package com.zenbelor.recorder.core.ui

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val fragment: FgrFragment) : FlowCollector<FgrViewModel.UiState> {

    override suspend fun emit(value: FgrViewModel.UiState) {
        fragment.renderState(value)
    }

}
