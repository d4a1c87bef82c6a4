/*
 * Property reference that reads the visible flag of a SilhouetteCaptionState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.SilhouetteCaptionState

internal val wildCardVisibleProperty = SilhouetteCaptionState::visible
