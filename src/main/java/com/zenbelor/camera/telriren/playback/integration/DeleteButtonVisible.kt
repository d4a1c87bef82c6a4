/*
 * Property reference for DeleteButtonState.visible, returning the flag boxed as Any; receivers of
 * other types fail the cast.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.DeleteButtonState
import kotlin.jvm.internal.PropertyReference1Impl

internal object DeleteButtonVisible : PropertyReference1Impl(
    DeleteButtonState::class.java, "visible", "getVisible()Z", 0
) {
    override fun get(receiver: Any): Any? = (receiver as DeleteButtonState).visible
}
