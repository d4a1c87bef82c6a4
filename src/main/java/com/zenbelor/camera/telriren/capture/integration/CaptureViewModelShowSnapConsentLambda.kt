/*
 * Zero-argument callback that forwards each call to the wrapped onPosAckOrElse function.
 */
package com.zenbelor.camera.telriren.capture.integration

private class CaptureViewModelShowSnapConsentLambda(
    private val onPosAckOrElse: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onPosAckOrElse.invoke()
    }
}
