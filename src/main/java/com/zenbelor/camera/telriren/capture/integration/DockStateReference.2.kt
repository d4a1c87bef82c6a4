/*
 * Singleton reference to CaptureBarState.dockState, whose getter returns a DockState.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.CaptureBarState

/** Property reference to [CaptureBarState.dockState] */
internal object DockStateReference : PropertyReference1Impl(
    CaptureBarState::class.java,
    "dockState",
    "getDockState()Lcom/zenbelor/camera/telriren/common/states/DockState;",
    0
) {
    /**
     * Reads the field from the cast receiver; a receiver of another type throws.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as CaptureBarState).dockState
}
