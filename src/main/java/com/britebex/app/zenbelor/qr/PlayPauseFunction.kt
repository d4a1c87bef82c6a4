/*
 * Relays each Boolean it receives to the activity's showPlayPauseChange.
 */
package com.britebex.app.zenbelor.qr

class PlayPauseFunction(private val activity: QrScanActivity) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) = activity.showPlayPauseChange(p1)
}
