/*
 * Singleton reference reading the boolean isVisible flag of NextButtonState.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.NextButtonState

/** Property reference to [NextButtonState.isVisible] */
internal object NextButtonIsVisibleReference : PropertyReference1Impl(
    NextButtonState::class.java,
    "isVisible",
    "isVisible()Z",
    0
) {
    /**
     * Differs from ModeIsVisibleReference only in the receiver: the cast here requires a
     * NextButtonState.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as NextButtonState).isVisible
}
