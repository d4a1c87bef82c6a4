/*
 * Singleton reference to NextButtonState.frameBitmap, whose getter returns an Android Bitmap.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl
import capturestate.NextButtonState

/** Property reference to [NextButtonState.frameBitmap] */
internal object FrameBitmapReference : PropertyReference1Impl(
    NextButtonState::class.java,
    "frameBitmap",
    "getFrameBitmap()Landroid/graphics/Bitmap;",
    0
) {
    /**
     * Returns the bitmap as Any?; whether it can be null is set by NextButtonState.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as NextButtonState).frameBitmap
}
