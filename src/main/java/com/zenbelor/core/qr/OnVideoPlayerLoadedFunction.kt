/*
 * Presents onVideoPlayerLoaded of a bound QrScanActivity as a (SimpleExoPlayer) -> Unit; two
 * instances on the same activity are equal because reference equality compares receiver, name and
 * signature.
 */
package com.zenbelor.core.qr

import com.google.android.exoplayer2.SimpleExoPlayer
import kotlin.jvm.internal.FunctionReferenceImpl

class OnVideoPlayerLoadedFunction(receiver: QrScanActivity) : FunctionReferenceImpl(
    1,
    receiver,
    QrScanActivity::class.java,
    "onVideoPlayerLoaded",
    "onVideoPlayerLoaded(Lcom/google/android/exoplayer2/SimpleExoPlayer;)V",
    0
), (SimpleExoPlayer) -> Unit {

    override fun invoke(p1: SimpleExoPlayer) {
        (receiver as QrScanActivity).onVideoPlayerLoaded(p1)
    }
}
