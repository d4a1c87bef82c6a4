/*
 * Decides whether the mode selector shows: true only when mode state is enabled, the visibility
 * flag is set and the capture mode is ready.
 */
package com.zenbelor.camera.telriren.capture.integration

import z9.CaptureMode

internal class ModeSelectorCombiner(
	private val viewModel: CaptureViewModel
) {
	/**
	 * enabled is read from modeState at call time and is not a combined input, so changing it
	 * alone does not re-run this check.
	 */
	suspend operator fun invoke(modeSelector: Boolean, captureMode: CaptureMode): Boolean =
		viewModel.modeState.value.enabled && modeSelector && captureMode.isReady
}
