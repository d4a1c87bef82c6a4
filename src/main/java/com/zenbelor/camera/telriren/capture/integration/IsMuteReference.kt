/*
 * Singleton reference to ButtonLayoutState.isMute; as the signature shows, its boolean getter
 * keeps the name isMute().
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.ButtonLayoutState

/** Property reference to [ButtonLayoutState.isMute] */
internal object IsMuteReference : PropertyReference1Impl(
    ButtonLayoutState::class.java,
    "isMute",
    "isMute()Z",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ButtonLayoutState).isMute
}
