/*
 * Forwards a chosen playback speed to the playback view model for handling.
 */
package com.zenbelor.core.consumption.view

import com.zenbelor.core.consumption.viewmodel.PlaybackViewModel
import com.zenbelor.core.feed.PlaybackSettingsState

private class PlaybackSpeedSelectedListener(private val viewModel: PlaybackViewModel) :
    (PlaybackSettingsState.PlaybackSpeed?) -> Unit {
    /**
     * A null speed is passed through as is; this class neither filters it nor substitutes a
     * default.
     */
    override fun invoke(speed: PlaybackSettingsState.PlaybackSpeed?) {
        viewModel.onPlaybackSpeedSelected(speed)
    }
}
