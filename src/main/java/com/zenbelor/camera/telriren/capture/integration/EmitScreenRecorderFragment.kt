/*
 * Emits a fragment into the view model's screen recorder flow from a coroutine.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.fragment.app.Fragment

internal suspend fun emitScreenRecorderFragment(model: CaptureViewModel, fragment: Fragment) {
    model.screenRecorderFlow.emit(fragment)
}
