/*
 * Zero-argument callable bound to a target that returns the result of that target's isRecording(),
 * read as a CaptureViewModel.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.AdaptedFunctionReference

internal class IsRecordingReference(target: Any?) : AdaptedFunctionReference(0, target, CaptureViewModel::class.java, "isRecording", "isRecording(Lcom/zenbelor/camera/telriren/capture/integration/states/CaptureTypeState;)Z", 0), () -> Boolean {
    override fun invoke(): Boolean = (this.receiver as CaptureViewModel).isRecording()
}
