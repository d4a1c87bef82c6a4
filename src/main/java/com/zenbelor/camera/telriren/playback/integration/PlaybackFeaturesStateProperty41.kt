/*
 * Keeps a reference to PlaybackState's playbackFeaturesState property, usable as a getter
 * function.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

private val playbackFeaturesStateProperty41 = PlaybackState::playbackFeaturesState
