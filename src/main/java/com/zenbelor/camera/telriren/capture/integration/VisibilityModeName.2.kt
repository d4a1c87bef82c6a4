/*
 * Names a visibility state by its runtime class's simple name, or empty when none exists.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CaptureVisibilityState

private object VisibilityModeName : (CaptureVisibilityState) -> CharSequence {
    override fun invoke(mode: CaptureVisibilityState): CharSequence = mode::class.simpleName ?: ""
}
