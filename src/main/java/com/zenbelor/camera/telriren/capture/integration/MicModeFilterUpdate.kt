/*
 * Transform that turns on the mic mode option, labels it with the applied filter, clears any
 * selection and makes the option visible.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureTypeState
import w9.MicModeState

internal class MicModeFilterUpdate(private val captureTypeState: CaptureTypeState) :
	Function1<MicModeState, MicModeState> by { state ->
		val filter = (captureTypeState as CaptureTypeState.Filtered.Applied).filter
		/**
		 * The filter has already been read at this point, so clearing here cannot lose the label.
		 */
		captureTypeState.clear()
		state.copy(enabled = true, optionLabelId = filter, selectedId = null, optionVisible = true)
	}
