/*
 * Reads whether the retake button flag is set in a visibility state.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CaptureVisibilityState

private object RetakeButtonGetter : (CaptureVisibilityState) -> Boolean {
    override fun invoke(state: CaptureVisibilityState) = state.retakeButton
}
