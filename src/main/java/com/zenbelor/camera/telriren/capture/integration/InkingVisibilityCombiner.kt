/*
 * Combines two visibility flags into one result that is true only when both are true.
 */
package com.zenbelor.camera.telriren.capture.integration

internal class InkingVisibilityCombiner {
	suspend operator fun invoke(canva: Boolean, textEditor: Boolean): Boolean =
		canva && textEditor
}
