/*
 * Hands a loaded SimpleExoPlayer to the activity's onVideoPlayerLoaded as a plain function value.
 */
package com.zenbelor.core.qr

import com.google.android.exoplayer2.SimpleExoPlayer

class VideoPlayerLoadedCallback(private val receiver: QrScanActivity) : (SimpleExoPlayer) -> Unit {
    override fun invoke(player: SimpleExoPlayer): Unit = receiver.onVideoPlayerLoaded(player)
}
