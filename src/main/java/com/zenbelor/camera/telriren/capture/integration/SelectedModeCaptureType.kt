package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureModeState

/**
 * Reference to the selected capture mode of the capture mode state, used when observing mode changes.
 */
internal val selectedModeProperty = CaptureModeState::selectedMode
