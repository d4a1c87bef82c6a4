/*
 * Binds QrScanActivity.finishWithResult to one activity as a (String) -> Unit; invoke casts the
 * stored receiver back and forwards the string.
 */
package com.zenbelor.core.qr

import kotlin.jvm.internal.FunctionReferenceImpl

class FinishWithResultFunction(receiver: QrScanActivity) : FunctionReferenceImpl(
    1,
    receiver,
    QrScanActivity::class.java,
    "finishWithResult",
    "finishWithResult(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    override fun invoke(p1: String) {
        (receiver as QrScanActivity).finishWithResult(p1)
    }
}
