/*
 * Singleton reference to ButtonLayoutState.cameraFacing, whose getter returns a CameraFace value.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.ButtonLayoutState

/** Property reference to [ButtonLayoutState.cameraFacing] */
internal object CameraFacingReference : PropertyReference1Impl(
    ButtonLayoutState::class.java,
    "cameraFacing",
    "getCameraFacing()Lcom/zenbelor/camera/core/capture/CameraFace;",
    0
) {
    /**
     * Returned as Any?; callers cast it to CameraFace before using it.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as ButtonLayoutState).cameraFacing
}
