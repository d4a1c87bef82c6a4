/*
 * Property reference that reads the liveViewId of an EffectDurationOverlayState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.EffectDurationOverlayState

internal val effectDurationLiveViewIdProperty = EffectDurationOverlayState::liveViewId
