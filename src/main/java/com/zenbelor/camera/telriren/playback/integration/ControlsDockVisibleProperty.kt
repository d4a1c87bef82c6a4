/*
 * Property reference that reads the visible flag of a ControlsDockState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.ControlsDockState

internal val controlsDockVisibleProperty = ControlsDockState::visible
