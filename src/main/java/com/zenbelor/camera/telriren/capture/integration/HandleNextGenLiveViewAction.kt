/*
 * Applies the pair's action, then its string, through the capture view model.
 */
package com.zenbelor.camera.telriren.capture.integration

import q8.LiveViewAction

internal fun CaptureFragment.handleNextGenLiveViewAction(action: Pair<String, LiveViewAction>) {
    captureViewModel.applyLiveViewAction(action.second, action.first)
}
