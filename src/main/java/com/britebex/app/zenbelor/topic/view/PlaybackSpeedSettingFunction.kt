/*
 * Reports a playback speed setting click to the presenter through onPlaybackSpeedSettingClicked on
 * each invocation.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class PlaybackSpeedSettingFunction(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onPlaybackSpeedSettingClicked() }
}
