/*
 * Property reference to ControlDockState.button, typed by its descriptor as the layout
 * EditConfirmButton; get casts the receiver and returns that button.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.ControlDockState
import kotlin.jvm.internal.PropertyReference1Impl

internal object EditConfirmButton : PropertyReference1Impl(
    ControlDockState::class.java,
    "button", "getButton()Lcom/zenbelor/camera/telriren/playback/layout/buttons/EditConfirmButton;",
    0
) {
    override fun get(receiver: Any): Any? = (receiver as ControlDockState).button
}
