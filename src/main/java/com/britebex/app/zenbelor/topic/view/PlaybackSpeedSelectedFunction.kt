/*
 * Forwards each PlaybackSettingsState.PlaybackSpeed value it receives to the presenter's
 * onPlaybackSpeedSelected, unchanged and without checking which speed was chosen.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.feed.PlaybackSettingsState
import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class PlaybackSpeedSelectedFunction(private val presenter: TopicPresenter) : (PlaybackSettingsState.PlaybackSpeed) -> Unit {
    override fun invoke(speed: PlaybackSettingsState.PlaybackSpeed) {
        presenter.onPlaybackSpeedSelected(speed)
    }
}
