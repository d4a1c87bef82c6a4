/*
 * Singleton reference reading the boolean visible flag of CaptureBarState.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.CaptureBarState

/** Property reference to [CaptureBarState.visible] */
internal object HardwareControlsVisibleReference : PropertyReference1Impl(
    CaptureBarState::class.java,
    "visible",
    "getVisible()Z",
    0
) {
    /**
     * A receiver of another type fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as CaptureBarState).visible
}
