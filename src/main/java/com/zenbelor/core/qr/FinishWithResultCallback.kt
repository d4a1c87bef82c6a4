/*
 * Adapts QrScanActivity.finishWithResult to a (String) -> Unit function value, forwarding the
 * code.
 */
package com.zenbelor.core.qr

class FinishWithResultCallback(private val receiver: QrScanActivity) : (String) -> Unit {
    override fun invoke(code: String): Unit = receiver.finishWithResult(code)
}
