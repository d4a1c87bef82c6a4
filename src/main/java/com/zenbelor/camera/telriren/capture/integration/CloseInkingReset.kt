/*
 * Stateless reducer that copies a CaptureViewState with isInkingModeEnabled set to false, leaving
 * all other fields unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.Lambda
import states.CaptureViewState

internal object CloseInkingReset : (CaptureViewState) -> CaptureViewState, Lambda<CaptureViewState>(1) {
    override fun invoke(it: CaptureViewState): CaptureViewState = it.copy(
        isInkingModeEnabled = false,
    )
}
