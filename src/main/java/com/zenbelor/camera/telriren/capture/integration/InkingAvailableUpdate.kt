/*
 * Transform that copies a CaptureViewState with available set to the flag fixed at construction,
 * leaving every other field as it was.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureViewState

internal class InkingAvailableUpdate(
	private val enabled: Boolean
) : Function1<CaptureViewState, CaptureViewState> by { state ->
	state.copy(available = enabled)
}
