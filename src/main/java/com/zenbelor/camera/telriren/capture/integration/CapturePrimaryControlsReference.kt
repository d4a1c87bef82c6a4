/*
 * Singleton reference to DualButtonState.capturePrimaryControls, whose getter returns a
 * CapturePrimaryControls object.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.DualButtonState

/** Property reference to [DualButtonState.capturePrimaryControls] */
internal object CapturePrimaryControlsReference : PropertyReference1Impl(
    DualButtonState::class.java,
    "capturePrimaryControls",
    "getCapturePrimaryControls()Lcom/zenbelor/camera/telriren/capture/layout/CapturePrimaryControls;",
    0
) {
    /**
     * Returned as Any?; any receiver other than a DualButtonState throws on the cast.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as DualButtonState).capturePrimaryControls
}
