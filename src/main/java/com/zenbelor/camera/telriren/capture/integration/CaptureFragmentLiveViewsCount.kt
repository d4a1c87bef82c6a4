/*
 * Returns selfieWith plus the background-replacement availability flag converted by asInt, with no
 * other inputs.
 */
package com.zenbelor.camera.telriren.capture.integration

private suspend fun CaptureFragment.liveViewsCount(
    selfieWith: Int,
    isBackgroundReplacementSelfieSegmentationAvailable: Boolean
): Int {
    var liveViewsCount: Int
    liveViewsCount = selfieWith
    liveViewsCount += isBackgroundReplacementSelfieSegmentationAvailable.asInt()
    return liveViewsCount
}
