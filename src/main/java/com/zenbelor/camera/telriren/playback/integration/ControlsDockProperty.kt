/*
 * Property reference that reads the controlsDock field of a ControlsDockState.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.ControlsDockState

internal val controlsDockProperty = ControlsDockState::controlsDock
