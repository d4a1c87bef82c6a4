/*
 * Property reference to isOpen, used to read whether the keyboard is open from KeyboardState.
 */
package com.zenbelor.camera.telriren.capture.integration

import qa.KeyboardState

internal val IsOpenProperty = KeyboardState::isOpen
