/*
 * Zero-argument callable bound to a target that returns the effectTrackManager of that target,
 * read as a SegmentController.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.models.nextgen.EffectTrackManager
import com.zenbelor.camera.telriren.common.segment.SegmentController
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EffectTrackManagerReference(target: Any?) : FunctionReferenceImpl(0, target, SegmentController::class.java, "getEffectTrackManager", "getEffectTrackManager()Lcom/zenbelor/camera/core/models/nextgen/EffectTrackManager;", 0), () -> EffectTrackManager {
    /**
     * The property is read on each invocation rather than captured once, so a later change to
     * effectTrackManager is seen by callers.
     */
    override fun invoke(): EffectTrackManager = (this.receiver as SegmentController).effectTrackManager
}
