/*
 * Holds camera flash state in two StateFlows, one for enabled and one for available. Each value is
 * forwarded to a constructor callback by collectors launched in the given scope.
 * snapshotFlashState and consumePendingFlash work as a pair: the first remembers the flash state
 * and turns flash off, and the second turns it back on if it had been on.
 */
package com.zenbelor.camera.telriren.capture.integration.delegates

import com.zenbelor.camera.capture.cameramanager.camerax.CameraXSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implementation of the [CameraXSettings] and state.
 */
internal class CameraHardwareControlsImpl(
    scope: CoroutineScope,
    private val onFlashEnabledChanged: (Boolean) -> Unit,
    private val onFlashAvailabilityChange: (Boolean) -> Unit,
) : CameraXSettings,
    CoroutineScope by scope {

    // Stores whether flash was enabled before snapshot, to restore when needed
    private var flashPending: Boolean = false

    /**
     * Setting a value equal to the current one emits nothing, so a callback fires only on real
     * changes.
     */
    private val flashEnabledState = MutableStateFlow(false)
    override val flashEnabledFlow: StateFlow<Boolean> = flashEnabledState

    private val flashAvailableState = MutableStateFlow(false)
    val flashAvailableFlow: StateFlow<Boolean> = flashAvailableState

    init {
        // StateFlow replays its current value, so each callback also receives the initial false
        // once its collector starts.
        flashEnabledFlow.onEach { onFlashEnabledChanged(it) }.launchIn(this)
        flashAvailableFlow.onEach { onFlashAvailabilityChange(it) }.launchIn(this)
    }

    override val isFlashEnabled: Boolean
        get() = flashEnabledFlow.value

    /**
     * flashPending is never cleared here, so repeated calls keep re-enabling flash and returning
     * true until the next snapshot.
     */
    override fun consumePendingFlash(): Boolean {
        if (flashPending) {
            this.setFlashEnabled(true)
        }
        return flashPending
    }

    /**
     * Call this before consumePendingFlash. For example, with flash on, this stores true and turns
     * flash off; consume then turns it on again and returns true.
     */
    override fun snapshotFlashState() {
        flashPending = isFlashEnabled
        this.setFlashEnabled(false)
    }

    /**
     * Toggles regardless of isFlashAvailable.
     */
    override fun toggleFlash(): Boolean {
        val toggledFlashState = !isFlashEnabled
        setFlashEnabled(toggledFlashState)
        return toggledFlashState
    }

    override fun isFlashAvailable(): Boolean {
        return flashAvailableFlow.value
    }

    override fun setFlashAvailable(isAvailable: Boolean) {
        flashAvailableState.value = isAvailable
    }

    override fun setFlashEnabled(isEnabled: Boolean) {
        flashEnabledState.value = isEnabled
    }
}
