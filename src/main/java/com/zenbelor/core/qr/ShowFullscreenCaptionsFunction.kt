/*
 * Binds showFullscreenCaptions to one QrScanActivity as a (CaptionState) -> Unit; the signature
 * string spells the parameter in JVM descriptor form and must match the method.
 */
package com.zenbelor.core.qr

import com.zenbelor.model.CaptionState
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowFullscreenCaptionsFunction(receiver: QrScanActivity) : FunctionReferenceImpl(
    1,
    receiver,
    QrScanActivity::class.java,
    "showFullscreenCaptions",
    "showFullscreenCaptions(Lcom/zenbelor/model/CaptionState;)V",
    0
), (CaptionState) -> Unit {

    override fun invoke(p1: CaptionState) {
        (receiver as QrScanActivity).showFullscreenCaptions(p1)
    }
}
