/*
 * Singleton reference to ConfirmButtonState.visible, a boolean as the Z return in its getter
 * signature shows.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.ConfirmButtonState

/** Property reference to [ConfirmButtonState.visible] */
internal object ConfirmButtonVisibleReference : PropertyReference1Impl(
    ConfirmButtonState::class.java,
    "visible",
    "getVisible()Z",
    0
) {
    /**
     * Unchecked cast, so passing null or another type throws.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as ConfirmButtonState).visible
}
