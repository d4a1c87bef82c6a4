/*
 * Forwards each throwable to the delegate's finalization error handler like the share error
 * handler does, but with a third true argument.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.integration.delegates.VideoAudioDelegate

internal class ShareErrorReporter(private val delegate: VideoAudioDelegate) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        delegate.onVideoFinalizationError(throwable, true, true)
    }
}
