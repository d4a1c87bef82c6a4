/*
 * Holds the rotate button's visibility in a sub-state flow on the given scope and passes changes
 * to its visible field to the supplied callback, with show and hide launching state updates.
 */
package com.zenbelor.camera.telriren.playback.integration.delegates

import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.RotateButtonState

class RotateClipDelegate(
    scope: CoroutineScope,
    private val setRotateButtonVisibility: (Boolean) -> Unit,
) : CoroutineScope by scope {
    /**
     * Rotate btn
     */
    private val rotateButtonState: MutableSubStateFlow<RotateButtonState> = MutableSubStateFlow(RotateButtonState(), scope)

    init {
        // Observation starts at construction, so later show and hide calls reach the callback.
        observeRotateBtnStates()
    }

    private fun observeRotateBtnStates() {
        launch {
            rotateButtonState.selectSubscribe(RotateButtonState::visible) {
                setRotateButtonVisibility(it)
            }
        }
    }

    fun hideRotateButton() {
        launch {
            // The launched update only edits state; the observer started in init then forwards the
            // new visibility.
            rotateButtonState.setState { copy(visible = false) }
        }
    }

    fun showRotateButton() {
        launch {
            rotateButtonState.setState { copy(visible = true) }
        }
    }
}
