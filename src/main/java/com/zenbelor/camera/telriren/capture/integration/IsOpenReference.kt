/*
 * Singleton reference reading the boolean isOpen flag of KeyboardState.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import uistate.KeyboardState

/** Property reference to [KeyboardState.isOpen] */
internal object IsOpenReference : PropertyReference1Impl(
    KeyboardState::class.java,
    "isOpen",
    "isOpen()Z",
    0
) {
    /**
     * Any receiver that is not a KeyboardState fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as KeyboardState).isOpen
}
