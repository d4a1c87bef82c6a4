/*
 * Transform that copies a DualButtonState with visible set to the flag given at construction.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.DualButtonState

internal class PrimaryControlVisibleUpdate(
	private val visible: Boolean
) : Function1<DualButtonState, DualButtonState> by { state ->
	state.copy(visible = visible)
}
