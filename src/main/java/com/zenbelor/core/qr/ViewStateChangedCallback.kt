/*
 * Forwards each QrViewState it receives to the activity's onViewStateChanged.
 */
package com.zenbelor.core.qr

class ViewStateChangedCallback(private val receiver: QrScanActivity) : (QrViewState) -> Unit {
    override fun invoke(state: QrViewState): Unit = receiver.onViewStateChanged(state)
}
