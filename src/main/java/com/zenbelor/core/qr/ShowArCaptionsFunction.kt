/*
 * Turns showArCaptions of one QrScanActivity into a (CaptionState) -> Unit that forwards each
 * caption state it receives to that activity.
 */
package com.zenbelor.core.qr

import com.zenbelor.model.CaptionState
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowArCaptionsFunction(receiver: QrScanActivity) : FunctionReferenceImpl(
    1,
    receiver,
    QrScanActivity::class.java,
    "showArCaptions",
    "showArCaptions(Lcom/zenbelor/model/CaptionState;)V",
    0
), (CaptionState) -> Unit {

    override fun invoke(p1: CaptionState) {
        (receiver as QrScanActivity).showArCaptions(p1)
    }
}
