/*
 * Property reference to FinishButtonState.button, whose descriptor types it as the layout
 * FinishButton class; get casts the receiver before reading.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.FinishButtonState
import kotlin.jvm.internal.PropertyReference1Impl

internal object FinishButton : PropertyReference1Impl(
    FinishButtonState::class.java, "button", "getButton()Lcom/zenbelor/camera/telriren/playback/layout/buttons/FinishButton;", 0
) {
    override fun get(receiver: Any): Any? = (receiver as FinishButtonState).button
}
