/*
 * Singleton reference to CaptureBarState.hardwareDock, whose getter returns a HardwareDock object.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.CaptureBarState

/** Property reference to [CaptureBarState.hardwareDock] */
internal object HardwareDockReference : PropertyReference1Impl(
    CaptureBarState::class.java,
    "hardwareDock",
    "getHardwareDock()Lcom/zenbelor/camera/telriren/capture/layout/dock/HardwareDock;",
    0
) {
    /**
     * The dock is returned as Any?, so callers cast it back to HardwareDock.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as CaptureBarState).hardwareDock
}
