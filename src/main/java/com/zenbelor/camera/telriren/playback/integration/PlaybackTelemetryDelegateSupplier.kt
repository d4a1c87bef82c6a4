/*
 * Supplies the effect track manager on demand: each invocation asks the held segment controller
 * again instead of keeping the result.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.core.models.nextgen.EffectTrackManager
import com.zenbelor.camera.telriren.common.segment.SegmentController

internal class PlaybackTelemetryDelegateSupplier(private val receiver: SegmentController) : () -> EffectTrackManager {
    override fun invoke(): EffectTrackManager {
        return receiver.getEffectTrackManager()
    }
}
