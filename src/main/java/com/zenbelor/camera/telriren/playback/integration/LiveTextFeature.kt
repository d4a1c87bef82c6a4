/*
 * Extension that passes a live text config to the view model's handler and suspends until that
 * handler returns.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.core.live.text.LiveTextConfig

internal suspend fun PlaybackViewModel.liveTextFeature(liveTextConfig: LiveTextConfig) {
    handleLiveTextConfig(liveTextConfig)
}
