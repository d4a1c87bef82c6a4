/*
 * Single shared transform that disables mic mode and hides its option, keeping all other fields.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.MicModeState

internal object MicModeReset : Function1<MicModeState, MicModeState> by { state ->
	state.copy(
		enabled = false,
		optionVisible = false
	)
}
