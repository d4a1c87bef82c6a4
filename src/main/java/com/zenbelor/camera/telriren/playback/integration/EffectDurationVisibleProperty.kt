/*
 * Property reference that reads the visible flag of an EffectDurationOverlayState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.EffectDurationOverlayState

internal val effectDurationVisibleProperty = EffectDurationOverlayState::visible
