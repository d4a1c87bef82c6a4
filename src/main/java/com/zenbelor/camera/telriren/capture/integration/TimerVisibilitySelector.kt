/*
 * Reads the timer flag of a CaptureVisibilityState; get casts its receiver, so another type throws
 * ClassCastException.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl

import capturestate.CaptureVisibilityState

internal object TimerVisibilitySelector :
    PropertyReference1Impl(CaptureVisibilityState::class.java, "timer", "getTimer()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CaptureVisibilityState).timer
    }
}
