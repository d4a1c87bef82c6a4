/*
 * Forwards each QrViewState to the activity's onViewStateChanged handler.
 */
package com.britebex.app.zenbelor.qr

class ViewStateFunction(private val activity: QrScanActivity) : (QrViewState) -> Unit {

    override fun invoke(p1: QrViewState) = activity.onViewStateChanged(p1)
}
