/*
 * Serializable snapshot of playback progress, playing flag and optional response.
 */
package com.zenbelor.core.feed

import com.zenbelor.model.ResponseV5
import java.io.Serializable

data class VideoPlaybackState(
  val progress: Long,
  val playing: Boolean,
  val response: ResponseV5? = null
) : Serializable
