/*
 * Passes the isPlaying flag through to the activity's showPlayPauseChange.
 */
package com.zenbelor.core.qr

class ShowPlayPauseChangeCallback(private val receiver: QrScanActivity) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean): Unit = receiver.showPlayPauseChange(isPlaying)
}
