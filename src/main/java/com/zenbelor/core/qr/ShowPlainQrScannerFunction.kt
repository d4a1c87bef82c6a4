/*
 * Exposes showPlainQrScannerIfArCoreError of one QrScanActivity as a (Boolean) -> Unit, keeping
 * its name and JVM signature for reflection and equality.
 */
package com.zenbelor.core.qr

import kotlin.jvm.internal.FunctionReferenceImpl

class ShowPlainQrScannerFunction(receiver: QrScanActivity) : FunctionReferenceImpl(
    1,
    receiver,
    QrScanActivity::class.java,
    "showPlainQrScannerIfArCoreError",
    "showPlainQrScannerIfArCoreError(Z)V",
    0
), (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        (receiver as QrScanActivity).showPlainQrScannerIfArCoreError(p1)
    }
}
