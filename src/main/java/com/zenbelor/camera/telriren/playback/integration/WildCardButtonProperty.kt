/*
 * Property reference that reads the button field of a SilhouetteCaptionState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.SilhouetteCaptionState

internal val wildCardButtonProperty = SilhouetteCaptionState::button
