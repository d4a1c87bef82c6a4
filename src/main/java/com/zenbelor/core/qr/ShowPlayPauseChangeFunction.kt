/*
 * Adapts QrScanActivity.showPlayPauseChange into a (Boolean) -> Unit; arity 1 and the signature
 * string must match the real method.
 */
package com.zenbelor.core.qr

import kotlin.jvm.internal.FunctionReferenceImpl

class ShowPlayPauseChangeFunction(receiver: QrScanActivity) : FunctionReferenceImpl(
    1,
    receiver,
    QrScanActivity::class.java,
    "showPlayPauseChange",
    "showPlayPauseChange(Z)V",
    0
), (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        (receiver as QrScanActivity).showPlayPauseChange(p1)
    }
}
