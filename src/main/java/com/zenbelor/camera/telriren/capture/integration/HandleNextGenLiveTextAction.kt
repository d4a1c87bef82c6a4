/*
 * Forwards live text state to the effect session when one exists.
 */
package com.zenbelor.camera.telriren.capture.integration

import r8.LiveTextState

internal fun CaptureFragment.handleNextGenLiveTextAction(action: LiveTextState) {
    effectSession?.updateLiveText(action)
}
