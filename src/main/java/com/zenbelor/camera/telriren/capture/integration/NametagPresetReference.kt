/*
 * Singleton reference to NametagState.preset, whose getter returns a LiveTextConfig.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import com.zenbelor.camera.telriren.capture.integration.delegates.NametagState

/** Property reference to [NametagState.preset] */
internal object NametagPresetReference : PropertyReference1Impl(
    NametagState::class.java,
    "preset",
    "getPreset()Lcom/zenbelor/camera/core/live/text/LiveTextConfig;",
    0
) {
    /**
     * Returns the preset as Any?; a receiver that is not a NametagState throws.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as NametagState).preset
}
