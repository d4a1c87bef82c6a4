/*
 * Property reference to FinishButtonState.visible, the boolean counterpart of FinishButton on the
 * same state type; other receivers fail the cast.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.FinishButtonState
import kotlin.jvm.internal.PropertyReference1Impl

internal object FinishButtonVisible : PropertyReference1Impl(
    FinishButtonState::class.java, "visible", "getVisible()Z", 0
) {
    override fun get(receiver: Any): Any? = (receiver as FinishButtonState).visible
}
