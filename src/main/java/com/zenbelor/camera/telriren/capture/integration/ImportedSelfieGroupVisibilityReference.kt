/*
 * Singleton reflection reference to the boolean importedSelfieGroupVisibility of
 * CaptureTypeControlState, usable wherever a property object is expected instead of a plain value.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.CaptureTypeControlState

/** Property reference to [CaptureTypeControlState.importedSelfieGroupVisibility] */
internal object ImportedSelfieGroupVisibilityReference : PropertyReference1Impl(
    CaptureTypeControlState::class.java,
    "importedSelfieGroupVisibility",
    "getImportedSelfieGroupVisibility()Z",
    0
) {
    /**
     * A receiver of any other type fails the cast and throws instead of returning a value.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as CaptureTypeControlState).importedSelfieGroupVisibility
}
