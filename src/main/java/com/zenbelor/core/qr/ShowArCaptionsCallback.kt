/*
 * Function value that forwards a CaptionState to the activity's showArCaptions and does nothing
 * more.
 */
package com.zenbelor.core.qr

import com.zenbelor.model.CaptionState

class ShowArCaptionsCallback(private val receiver: QrScanActivity) : (CaptionState) -> Unit {
    override fun invoke(captions: CaptionState): Unit = receiver.showArCaptions(captions)
}
