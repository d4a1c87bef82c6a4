/*
 * Ignores the current visibility state and always returns the one given at construction, resetting
 * it wholesale.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CaptureVisibilityState

private class ResetVisibilityModeReducer(private val visibilityMode: CaptureVisibilityState) : (CaptureVisibilityState) -> CaptureVisibilityState {
    override fun invoke(ignore: CaptureVisibilityState) = visibilityMode
}
