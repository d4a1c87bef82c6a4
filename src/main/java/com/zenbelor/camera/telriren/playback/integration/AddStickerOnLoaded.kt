/*
 * Function object that records a sticker-loaded telemetry event through the helper each time it is
 * invoked.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.common.telemetry.StickerLoadTelemetryHelper

internal class AddStickerOnLoaded(private val stickerLoadTelemetryHelper: StickerLoadTelemetryHelper): () -> Unit {
    override fun invoke() {
        stickerLoadTelemetryHelper.trackLoaded()
    }
}
