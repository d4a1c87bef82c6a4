/*
 * Passes a non-null playback speed to the fragment's onPlaybackSpeedChanged, unlike
 * OpenPlaybackSpeedSheetRef, which also accepts null.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.core.feed.PlaybackSettingsState

private class PlaybackSpeedChangedRef(
    private val receiver: GroupFeedFragment,
) : (PlaybackSettingsState.PlaybackSpeed) -> Unit {
    override fun invoke(p1: PlaybackSettingsState.PlaybackSpeed) = receiver.onPlaybackSpeedChanged(p1)
}
