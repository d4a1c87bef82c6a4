/*
 * Singleton reference to NametagState.name, whose getter returns a String.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import com.zenbelor.camera.telriren.capture.integration.delegates.NametagState

/** Property reference to [NametagState.name] */
internal object NametagNameReference : PropertyReference1Impl(
    NametagState::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {
    /**
     * Returns the name as Any?; callers cast it back to String.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as NametagState).name
}
