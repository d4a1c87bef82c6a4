/*
 * Sealed playback source: Topic and Profile carry nothing, Mixtape and PrivateShare carry ids.
 */
package com.zenbelor.model

sealed class PlaybackContext {
    object Topic : PlaybackContext()
    class Mixtape(val mixtapeId: Long) : PlaybackContext()
    object Profile : PlaybackContext()
    class PrivateShare(val reportId: Long, val shareToken: String) : PlaybackContext()
}
