/*
 * Property reference to ControlDockState.visible, sharing its state type with EditConfirmButton
 * but reading the visibility flag instead.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.ControlDockState
import kotlin.jvm.internal.PropertyReference1Impl

internal object EditConfirmVisible : PropertyReference1Impl(
    ControlDockState::class.java, "visible", "getVisible()Z", 0
) {
    override fun get(receiver: Any): Any? = (receiver as ControlDockState).visible
}
