/*
 * Passes a finalization error to the delegate with its second argument set to false and no third
 * argument.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.delegates.VideoAudioDelegate

internal class FinalizationErrorHandler(
    private val delegate: VideoAudioDelegate,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        delegate.onVideoFinalizationError(it, false)
    }
}
