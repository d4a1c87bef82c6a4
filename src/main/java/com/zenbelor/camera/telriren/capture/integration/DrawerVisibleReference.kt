/*
 * Singleton reference reading the boolean visible flag of DrawerState.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import uistate.DrawerState

/** Property reference to [DrawerState.visible] */
internal object DrawerVisibleReference : PropertyReference1Impl(
    DrawerState::class.java,
    "visible",
    "getVisible()Z",
    0
) {
    /**
     * A receiver that is not a DrawerState fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as DrawerState).visible
}
