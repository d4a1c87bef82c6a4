/*
 * Singleton reference to ConfirmButtonState.button, whose getter returns a ConfirmButton object
 * rather than a primitive.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.ConfirmButtonState

/** Property reference to [ConfirmButtonState.button] */
internal object ConfirmButtonReference : PropertyReference1Impl(
    ConfirmButtonState::class.java,
    "button",
    "getButton()Lcom/zenbelor/camera/telriren/capture/layout/buttons/ConfirmButton;",
    0
) {
    /**
     * Returns the stored button as Any?, so callers must cast it back to ConfirmButton.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as ConfirmButtonState).button
}
