/*
 * Forwards the Boolean flag to the activity's showPlainQrScannerIfArCoreError.
 */
package com.britebex.app.zenbelor.qr

class ArCoreFallbackFunction(private val activity: QrScanActivity) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) = activity.showPlainQrScannerIfArCoreError(p1)
}
