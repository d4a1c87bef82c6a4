/*
 * Failure callback that forwards any throwable unchanged to the wrapped onFailed handler.
 */
package com.zenbelor.camera.telriren.playback.integration

private class PlaybackViewModelAddAfterEffects2(private val onFailed: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onFailed(it)
    }
}
