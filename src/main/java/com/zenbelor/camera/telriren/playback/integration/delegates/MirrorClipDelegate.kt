/*
 * Holds mirror-button visibility in a state flow, passes each emitted visible value to the
 * supplied callback, and lets show and hide calls update that flow.
 */
package com.zenbelor.camera.telriren.playback.integration.delegates

import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import state.MirrorButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MirrorClipDelegate(
    private val scope: CoroutineScope,
    private val setMirrorButtonVisibility: (Boolean) -> Unit
) : CoroutineScope by scope {

    private val visibilityState = MutableSubStateFlow(
        MirrorButtonState(), scope
    )

    /**
     * Subscribing at construction means callers need no separate start call.
     */
    init {
        observeMirrorBtnStates()
    }

    private fun observeMirrorBtnStates() {
        launch {
            visibilityState.selectSubscribe(MirrorButtonState::visible) {
                setMirrorButtonVisibility(it)
            }
        }
    }

    /**
     * The update runs in a launched coroutine, so it may apply after this returns.
     */
    fun hideMirrorButton() {
        launch {
            visibilityState.setState {
                copy(visible = false)
            }
        }
    }

    fun showMirrorButton() {
        launch {
            visibilityState.setState {
                copy(visible = true)
            }
        }
    }
}
