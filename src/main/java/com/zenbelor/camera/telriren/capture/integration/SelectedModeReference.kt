/*
 * Singleton reference to CaptureModeState.selectedMode, whose getter returns a CaptureMode.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.CaptureModeState

/** Property reference to [CaptureModeState.selectedMode] */
internal object SelectedModeReference : PropertyReference1Impl(
    CaptureModeState::class.java,
    "selectedMode",
    "getSelectedMode()Lcom/zenbelor/camera/telriren/capture/layout/mode/CaptureMode;",
    0
) {
    /**
     * Returns the selected mode as Any?; a receiver of another type throws on the cast.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as CaptureModeState).selectedMode
}
