/*
 * Exposes CaptureModeState's availableModes property as a reusable getter reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureModeState

internal val AvailableModesReference = CaptureModeState::availableModes
