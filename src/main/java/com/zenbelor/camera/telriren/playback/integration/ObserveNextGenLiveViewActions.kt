/*
 * Forwards a live-view action to the view model, reversing the pair's order: action first, id
 * second.
 */
package com.zenbelor.camera.telriren.playback.integration

import q8.LiveViewAction

/**
 * Forwards a live-view action event, paired with its live-view id, to [PlaybackViewModel].
 */
internal fun handleNextGenLiveViewAction(fragment: PlaybackFragment, event: Pair<String, LiveViewAction>) {
    fragment.playbackViewModel.onLiveViewEvent(event.second, event.first)
}
