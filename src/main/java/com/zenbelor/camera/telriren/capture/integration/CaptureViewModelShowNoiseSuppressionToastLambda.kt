/*
 * Reducer that posts a 1500 ms toast built from a string resource through withToast.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturefeedback.HelperModal.ToastRequest
import capturefeedback.ToastMessage
import capturestate.HelperModalState
import com.zenbelor.camera.commonktx.model.ItemString
import kotlin.time.Duration.Companion.milliseconds

/**
 * The id goes into ItemString.Resource, so it names a string resource rather than literal text.
 */
private class CaptureViewModelShowNoiseSuppressionToastLambda(
    private val toastResourceId: Int
) : (HelperModalState) -> HelperModalState {

    override fun invoke(launchSetState: HelperModalState): HelperModalState {
        // Dismissal calls the shared object that returns false, and clearOutput is passed as true.
        return launchSetState.withToast(
            request = ToastRequest(
                duration = 1500.milliseconds,
                toastMessage = ToastMessage(
                    text = ItemString.Resource(toastResourceId)
                ),
                onDismiss = CaptureViewModelNoiseSuppressionFalse
            ),
            clearOutput = true
        )
    }
}
