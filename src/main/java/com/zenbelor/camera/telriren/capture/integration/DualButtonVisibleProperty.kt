/*
 * Returns a reflective reference to DualButtonState's visible property; the receiver instance is
 * not read.
 */
package com.zenbelor.camera.telriren.capture.integration

import controlstate.DualButtonState
import kotlin.reflect.KProperty1

val DualButtonState.dualButtonVisibleProperty: KProperty1<out DualButtonState, *>
    get() = DualButtonState::visible
