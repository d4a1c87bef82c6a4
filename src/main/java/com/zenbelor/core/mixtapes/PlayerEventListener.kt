/*
 * Watches player events for a PlayerFragment and clears the view model's selected response when
 * playback starts while player.Y() returns 0, or when the player moves into the next period. Every
 * playback state change is logged first.
 */
package com.zenbelor.core.mixtapes

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.r1_2
import logging.ErrorLogger

class PlayerEventListener internal constructor(
    private val player: r1_2,
    private val fragment: PlayerFragment
) : Player.DefaultEventListener() {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        ErrorLogger.log("Player Status: %d", playbackState)
        // Playback is about to start from the beginning
        if (playWhenReady && player.Y() == 0L) {
            fragment.viewModel.deleteSelectedResponse()
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
        // Other discontinuity reasons, such as seeks, leave the selected response in place.
        if (reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
            fragment.viewModel.deleteSelectedResponse()
        }
    }
}
