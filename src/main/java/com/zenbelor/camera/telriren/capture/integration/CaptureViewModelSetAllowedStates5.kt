/*
 * State reducer that sets the capture, menu and text visibility flags from the available buttons,
 * copying every other field of ButtonVisibilityState unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.ButtonVisibilityState
import com.zenbelor.camera.telriren.capture.layout.buttons.ActionButton
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton2
import com.zenbelor.camera.telriren.capture.layout.buttons.MenuButton
import com.zenbelor.camera.telriren.capture.layout.buttons.ShutterButton
import com.zenbelor.camera.telriren.capture.layout.buttons.TextButton

private class CaptureViewModelSetAllowedStates5(
    private val availableButtons: Set<CaptureButton2>
) : (ButtonVisibilityState) -> ButtonVisibilityState {

    override fun invoke(setState: ButtonVisibilityState): ButtonVisibilityState {
        // A flag is true if any button matches, and ShutterButton or ActionButton both enable
        // capture; an empty set clears all three flags.
        return setState.copy(
            capture = availableButtons.any { it is ShutterButton || it is ActionButton },
            menu = availableButtons.any { it is MenuButton },
            text = availableButtons.any { it is TextButton }
        )
    }
}
