/*
 * Works like FinalizationErrorHandler, passing the error with false, but also passes a third
 * argument set to true.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.delegates.VideoAudioDelegate

internal class FinalizationErrorFlaggedHandler(
    private val delegate: VideoAudioDelegate,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        delegate.onVideoFinalizationError(it, false, true)
    }
}
