/*
 * Timeline callback that ignores both seek-start and seek-end notifications, doing nothing for
 * either.
 */
package com.zenbelor.camera.telriren.playback.integration

import player.TimelineCallback

internal class NoOpSeekListener : TimelineCallback {
    override fun onSeekStarted(newPosition: Int) = Unit
    override fun onSeekEnded(seekPosition: Int) = Unit
}
