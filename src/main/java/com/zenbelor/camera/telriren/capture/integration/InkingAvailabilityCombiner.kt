/*
 * Reduces audio readiness and front-camera readiness to one flag that is true only when both are
 * ready.
 */
package com.zenbelor.camera.telriren.capture.integration

internal class InkingAvailabilityCombiner {
	suspend operator fun invoke(audioIsReady: Boolean, frontCameraIsReady: Boolean): Boolean =
		audioIsReady && frontCameraIsReady
}
