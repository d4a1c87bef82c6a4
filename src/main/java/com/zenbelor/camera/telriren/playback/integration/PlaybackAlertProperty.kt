/*
 * Property reference that reads the alert field of a PlaybackState.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal val playbackAlertProperty = PlaybackState::alert
