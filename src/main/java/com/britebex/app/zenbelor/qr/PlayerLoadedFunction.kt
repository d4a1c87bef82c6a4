/*
 * Hands each SimpleExoPlayer it receives to the activity's onVideoPlayerLoaded method.
 */
package com.britebex.app.zenbelor.qr

import com.google.android.exoplayer2.SimpleExoPlayer

class PlayerLoadedFunction(private val activity: QrScanActivity) : (SimpleExoPlayer) -> Unit {

    override fun invoke(p1: SimpleExoPlayer) = activity.onVideoPlayerLoaded(p1)
}
