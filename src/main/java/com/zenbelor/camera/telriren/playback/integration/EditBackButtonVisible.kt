/*
 * Property reference reading EditBackButtonState.visible; get casts the receiver and returns the
 * boolean boxed as Any.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.EditBackButtonState
import kotlin.jvm.internal.PropertyReference1Impl

internal object EditBackButtonVisible : PropertyReference1Impl(
    EditBackButtonState::class.java, "visible", "getVisible()Z", 0
) {
    override fun get(receiver: Any): Any? = (receiver as EditBackButtonState).visible
}
