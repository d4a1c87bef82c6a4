/*
 * Property reference that reads the disable flag of an EffectsDockState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.EffectsDockState

internal val effectsDockDisableProperty = EffectsDockState::disable
