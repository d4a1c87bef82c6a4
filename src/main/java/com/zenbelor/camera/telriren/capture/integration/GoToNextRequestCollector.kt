/*
 * Reacts to go-to-next requests from a flow. Only a true value navigates onward, using the
 * fragment's current capture arguments, and then clears the request; false and null do nothing.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.FlowCollector

internal class GoToNextRequestCollector(private val fragment: CaptureFragment) :
    FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        handleGoToNextRequest(value)
    }

    private fun handleGoToNextRequest(goToNextRequest: Boolean?) {
        if (goToNextRequest != null && goToNextRequest) {
            fragment.captureNavigator.goToNext(fragment.captureArgs.value)
            fragment.captureNavigator.clearGoToNextRequest()
        }
    }
}
