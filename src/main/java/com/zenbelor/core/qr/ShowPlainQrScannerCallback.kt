/*
 * Function-value wrapper passing the AR-core-error flag to the activity's
 * showPlainQrScannerIfArCoreError.
 */
package com.zenbelor.core.qr

class ShowPlainQrScannerCallback(private val receiver: QrScanActivity) : (Boolean) -> Unit {
    override fun invoke(hasArCoreError: Boolean): Unit = receiver.showPlainQrScannerIfArCoreError(hasArCoreError)
}
