/*
 * Error callback for sharing that forwards each throwable to the delegate's video finalization
 * error handler with the flag true.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.delegates.VideoAudioDelegate

internal class ShareErrorHandler(private val delegate: VideoAudioDelegate) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        delegate.onVideoFinalizationError(throwable, true)
    }
}
