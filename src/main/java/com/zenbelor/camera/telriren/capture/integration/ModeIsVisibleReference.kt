/*
 * Singleton reference reading the boolean isVisible flag of CaptureModeState.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.CaptureModeState

/** Property reference to [CaptureModeState.isVisible] */
internal object ModeIsVisibleReference : PropertyReference1Impl(
    CaptureModeState::class.java,
    "isVisible",
    "isVisible()Z",
    0
) {
    /**
     * Reads isVisible directly from the cast receiver.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as CaptureModeState).isVisible
}
