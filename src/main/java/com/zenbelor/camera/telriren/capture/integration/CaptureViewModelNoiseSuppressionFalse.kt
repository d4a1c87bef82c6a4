/*
 * Callback that always returns false, used as the onDismiss of the noise-suppression toast.
 */
package com.zenbelor.camera.telriren.capture.integration

internal object CaptureViewModelNoiseSuppressionFalse : () -> Boolean {

    override fun invoke(): Boolean {
        return false
    }
}
