/*
 * Reads the NextGen provider from the playback session on every call instead of holding its own
 * copy.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.session.PlaybackSession
import nextgen.NextGenProvider

internal class NextGenProviderLookup(
    private val playbackSession: PlaybackSession
) : () -> NextGenProvider {
    override fun invoke(): NextGenProvider {
        return playbackSession.nextGenProvider
    }
}
