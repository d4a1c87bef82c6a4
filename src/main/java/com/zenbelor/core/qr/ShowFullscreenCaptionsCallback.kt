/*
 * Same forwarding as for AR captions, but to the activity's showFullscreenCaptions method.
 */
package com.zenbelor.core.qr

import com.zenbelor.model.CaptionState

class ShowFullscreenCaptionsCallback(private val receiver: QrScanActivity) : (CaptionState) -> Unit {
    override fun invoke(captions: CaptionState): Unit = receiver.showFullscreenCaptions(captions)
}
