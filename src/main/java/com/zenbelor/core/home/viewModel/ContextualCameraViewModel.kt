/*
 * Relays camera requests from the UI as events: a recorder entry point or a button click is
 * emitted on its own shared flow inside viewModelScope, and collectors of the read-only public
 * flows act on them.
 */
package com.zenbelor.core.home.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ContextualCameraViewModel : ViewModel() {

    /**
     * With no replay or buffer set, an event emitted while nothing collects is lost.
     */
    private val cameraButtonEvents = MutableSharedFlow<Unit>()
    val cameraButtonEventFlow: SharedFlow<Unit> = cameraButtonEvents
    private val recorderEntryPointEvents = MutableSharedFlow<RecorderEntryPoint>()
    val recorderEntryPointFlow: SharedFlow<RecorderEntryPoint> = recorderEntryPointEvents

    fun launchCamera(recorderContext: RecorderEntryPoint) {
        viewModelScope.launch {
            recorderEntryPointEvents.emit(recorderContext)
        }
    }

    fun onCameraButtonClicked() {
        viewModelScope.launch {
            cameraButtonEvents.emit(Unit)
        }
    }
}
