/*
 * Passes a selected playback speed, which may be null, to the playback view model's
 * onPlaybackSpeedSelected, so the view model can serve as a plain function.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.core.consumption.viewmodel.PlaybackViewModel
import com.zenbelor.core.feed.PlaybackSettingsState

private class OpenPlaybackSpeedSheetRef(private val receiver: PlaybackViewModel) : (PlaybackSettingsState.PlaybackSpeed?) -> Unit {
    override fun invoke(p1: PlaybackSettingsState.PlaybackSpeed?) = receiver.onPlaybackSpeedSelected(p1)
}
