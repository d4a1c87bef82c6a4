/*
 * Calling a PlaybackFeaturesState with a flag yields true only when allowVideoEditing is set and
 * the flag is true.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackFeaturesState

private suspend operator fun PlaybackFeaturesState.invoke(visible: Boolean): Boolean =
  allowVideoEditing && visible
