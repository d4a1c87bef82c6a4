/*
 * Singleton reference to ButtonLayoutState.isMirrored, whose boolean getter keeps the isMirrored()
 * name as the signature shows.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.ButtonLayoutState

/** Property reference to [ButtonLayoutState.isMirrored] */
internal object IsMirroredReference : PropertyReference1Impl(
    ButtonLayoutState::class.java,
    "isMirrored",
    "isMirrored()Z",
    0
) {
    /**
     * A receiver that is not a ButtonLayoutState throws on the cast.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as ButtonLayoutState).isMirrored
}
