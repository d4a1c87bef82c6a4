/*
 * Implements a no-argument callback that tells the sticker load telemetry helper a sticker has
 * loaded each time it is invoked.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.common.telemetry.StickerLoadTelemetryHelper

/**
 * Reports to telemetry that a sticker has finished loading.
 */
private class CaptureFragmentAddStickerOnLoaded(
    private val stickerLoadTelemetryHelper: StickerLoadTelemetryHelper
) : () -> Unit {
    override operator fun invoke() {
        stickerLoadTelemetryHelper.onStickerLoaded()
    }
}
