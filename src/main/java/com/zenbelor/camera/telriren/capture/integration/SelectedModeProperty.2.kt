/*
 * Property reference to selectedMode, which selects the current mode from the selected-mode state.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.SelectedModeState

internal val SelectedModeProperty = SelectedModeState::selectedMode
