/*
 * Property reference reading ShareEnabledState.visible; get casts its Any receiver, so another
 * state type throws at runtime.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.ShareEnabledState
import kotlin.jvm.internal.PropertyReference1Impl

internal object CloseButtonVisible : PropertyReference1Impl(
    ShareEnabledState::class.java, "visible", "getVisible()Z", 0
) {
    override fun get(receiver: Any): Any? = (receiver as ShareEnabledState).visible
}
