/*
 * Handler that purges the dock controller on every call, whatever Boolean value it receives.
 */
package com.zenbelor.camera.telriren.playback.integration

internal class SegmentPurgeHandler(private val fragment: PlaybackFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        fragment.getDockControllerOf().purge()
    }

}
