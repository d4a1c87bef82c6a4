/*
 * Property reference that reads the visible flag of an EffectsDockState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.EffectsDockState

internal val effectsDockVisibleProperty = EffectsDockState::visible
