/*
 * Primary controls show only when the flag is true and the capture type is anything other than
 * Standard.Inactive.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureTypeState

internal class PrimaryControlCombiner {
	suspend operator fun invoke(hidden: CaptureTypeState, primaryControls: Boolean): Boolean =
		hidden !is CaptureTypeState.Standard.Inactive && primaryControls
}
