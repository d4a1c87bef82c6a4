/*
 * Hands each collected live view action to the view model through the single-argument overload,
 * which takes no string, unlike the paired path.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.FlowCollector
import q8.LiveViewAction

/**
 * Forwards emitted live view actions to the capture view model for processing.
 */
internal class LiveViewActionCollector(private val fragment: CaptureFragment) : FlowCollector<LiveViewAction> {
    override suspend fun emit(value: LiveViewAction) {
        fragment.captureViewModel.applyLiveViewAction(value)
    }
}
