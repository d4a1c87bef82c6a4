/*
 * Starts the given playback, then pushes a timeline update to the fragment.
 */
package com.zenbelor.camera.telriren.playback.integration

import nb.Playback

internal fun playVideoTask(fragment: PlaybackFragment, it: Playback<*>) {
    fragment.startPlayback(it)
    fragment.dispatchTimelineUpdate()
}
