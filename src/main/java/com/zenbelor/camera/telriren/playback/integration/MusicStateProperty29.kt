/*
 * Keeps a reference to PlaybackState's musicState property, usable as a getter function.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

private val musicStateProperty29 = PlaybackState::musicState
