/*
 * Calling a PlaybackFeaturesState with newValue yields true only when showControls is set and
 * newValue is true.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackFeaturesState

private suspend operator fun PlaybackFeaturesState.invoke(newValue: Boolean): Boolean =
  showControls && newValue
