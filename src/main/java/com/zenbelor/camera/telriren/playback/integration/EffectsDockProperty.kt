/*
 * Property reference that reads the effectsDock field of an EffectsDockState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.EffectsDockState

internal val effectsDockProperty = EffectsDockState::effectsDock
