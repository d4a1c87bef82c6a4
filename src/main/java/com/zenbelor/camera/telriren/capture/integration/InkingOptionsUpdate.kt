/*
 * Transform that copies a CaptureViewState with inkingOptions set to the flag given at
 * construction, leaving the rest of the state unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureViewState

internal class InkingOptionsUpdate(
	private val enabled: Boolean
) : Function1<CaptureViewState, CaptureViewState> by { state ->
	state.copy(inkingOptions = enabled)
}
