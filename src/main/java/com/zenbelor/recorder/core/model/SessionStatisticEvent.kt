/*
 * Models session statistic events as one sealed hierarchy, so a `when` over it can be exhaustive
 * without an else branch. Events with no data are singleton objects, and the others are plain
 * classes that carry their values.
 */
package com.zenbelor.recorder.core.model

import com.zenbelor.recorder.core.configuration.CameraFacing

sealed class SessionStatisticEvent {
    object Retake : SessionStatisticEvent()
    class SegmentAdded(val durationMs: Long, val isImported: Boolean) : SessionStatisticEvent()
    /**
     * Carries one duration per segment, in list order.
     */
    class FinalLengthChange(val segmentDurations: List<Long>): SessionStatisticEvent()
    object MoveToRecord : SessionStatisticEvent()
    class RecorderSessionStarted(val sessionDirectory: String) : SessionStatisticEvent()
    class RecorderCameraFlipped(val cameraFacing: CameraFacing) : SessionStatisticEvent()
    class DecorationStarted(val effectType: EffectType) : SessionStatisticEvent()
    object MaxVideoDurationReached : SessionStatisticEvent()
    class MuteStateChanged(val isMuted: Boolean) : SessionStatisticEvent()
    object ImportPhotoCancelled : SessionStatisticEvent()
    object StandalonePhotoCancelled : SessionStatisticEvent()
}
