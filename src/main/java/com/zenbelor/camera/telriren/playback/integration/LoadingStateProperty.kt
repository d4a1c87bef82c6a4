/*
 * Property reference that reads the loadingState field of a PlaybackState.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal val loadingStateProperty = PlaybackState::loadingState
