/*
 * Exposes the open flag of a keyboard state as a property reference.
 */
package com.zenbelor.camera.telriren.playback.integration

import kotlin.reflect.KProperty1
import qa.KeyboardState

private val KeyboardIsOpenProperty: KProperty1<KeyboardState, Boolean> =
    KeyboardState::isOpen
