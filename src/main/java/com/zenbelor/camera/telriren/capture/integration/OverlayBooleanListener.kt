/*
 * Passes each Boolean to the live text editor's setMultiline, doing nothing when no editor is set.
 */
package com.zenbelor.camera.telriren.capture.integration

class OverlayBooleanListener(private val fragment: CaptureFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.liveTextEditor?.setMultiline(value)
    }
}
