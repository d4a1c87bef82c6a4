/*
 * Singleton reflection reference to the boolean importedBackgroundGroupVisibility of
 * CaptureTypeControlState; the trailing Z in its JVM getter signature marks a boolean return.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.CaptureTypeControlState

/** Property reference to [CaptureTypeControlState.importedBackgroundGroupVisibility] */
internal object ImportedBackgroundGroupVisibilityReference : PropertyReference1Impl(
    CaptureTypeControlState::class.java,
    "importedBackgroundGroupVisibility",
    "getImportedBackgroundGroupVisibility()Z",
    0
) {
    /**
     * Reads the property directly from the cast receiver; a receiver of another type throws.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as CaptureTypeControlState).importedBackgroundGroupVisibility
}
