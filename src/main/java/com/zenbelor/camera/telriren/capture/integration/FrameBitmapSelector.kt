/*
 * Reads the frameBitmap of a NextButtonState as a property reference; get casts its receiver, so
 * another type throws ClassCastException.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl

import capturestate.NextButtonState

internal object FrameBitmapSelector :
    PropertyReference1Impl(NextButtonState::class.java, "frameBitmap", "getFrameBitmap()Landroid/graphics/Bitmap;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as NextButtonState).frameBitmap
    }
}
