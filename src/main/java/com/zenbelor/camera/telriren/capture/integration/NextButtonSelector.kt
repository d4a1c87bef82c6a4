/*
 * Reads the nextButton flag of a CaptureVisibilityState; get casts its receiver, so another type
 * throws ClassCastException.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.PropertyReference1Impl

import capturestate.CaptureVisibilityState

internal object NextButtonSelector :
    PropertyReference1Impl(CaptureVisibilityState::class.java, "nextButton", "getNextButton()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CaptureVisibilityState).nextButton
    }
}
