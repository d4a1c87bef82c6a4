/*
 * Property reference that reads the visible flag of a SilhouetteState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.SilhouetteState

internal val timerControlVisibleProperty = SilhouetteState::visible
