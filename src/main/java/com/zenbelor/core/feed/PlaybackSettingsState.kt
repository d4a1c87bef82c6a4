/*
 * Lists three stateless settings states and five fixed playback speeds, each pairing a string
 * resource id with a speed multiplier.
 */
package com.zenbelor.core.feed

import com.zenbelor.core.StringResourceIds

internal sealed class PlaybackSettingsState {

  object IdleState : PlaybackSettingsState()

  object LoadingState2 : PlaybackSettingsState()

  object ReadyState : PlaybackSettingsState()

  enum class PlaybackSpeed(val string: Int, val speed: Float) {

    SLOW(StringResourceIds.playbackSpeedSlow, 0.75F),
    NORMAL(StringResourceIds.playbackSpeedNormal, 1F),
    FAST(StringResourceIds.playbackSpeedFast, 1.25F),
    FASTER(StringResourceIds.playbackSpeedFaster, 1.5F),
    FASTEST(StringResourceIds.playbackSpeedFastest, 2F);

    companion object {

      /**
       * Matches by exact float equality: 1.25F gives FAST, while 1.3F gives null.
       */
      fun fromSpeed(speed: Float): PlaybackSpeed? = values().find { speed == it.speed }
    }
  }
}
