/*
 * Transform that copies a CaptureModeState with modeSelectorVisible set to the flag given at
 * construction.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureModeState

internal class ModeSelectorVisibleUpdate(
	private val visible: Boolean
) : Function1<CaptureModeState, CaptureModeState> by { state ->
	state.copy(modeSelectorVisible = visible)
}
