/*
 * Passes each String it receives to the activity's finishWithResult.
 */
package com.britebex.app.zenbelor.qr

class ResultFunction(private val activity: QrScanActivity) : (String) -> Unit {

    override fun invoke(p1: String) = activity.finishWithResult(p1)
}
