/*
 * Returns a visibility state's runtime class simple name, or empty text when it has none.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CaptureVisibilityState

private object NavigationStackModeName : (CaptureVisibilityState) -> CharSequence {
    override fun invoke(mode: CaptureVisibilityState): CharSequence = mode::class.simpleName ?: ""
}
