/*
 * Property reference that reads the musicState field of a PlaybackState.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal val musicStateProperty = PlaybackState::musicState
