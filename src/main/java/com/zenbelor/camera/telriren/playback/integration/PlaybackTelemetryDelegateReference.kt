/*
 * Wraps a function that yields a save-video telemetry event as a one-argument suspend-style
 * function taking a continuation.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import kotlin.coroutines.Continuation
import ns.Function0
import ns.Function1

private class PlaybackTelemetryDelegateReference(
    private val receiver: Function0<PlaybackTelemetryEvent.SaveVideoEvent>,
): Function1<Continuation<PlaybackTelemetryEvent.SaveVideoEvent>, Any> {
    override fun invoke(continuation: Continuation<PlaybackTelemetryEvent.SaveVideoEvent>): Any {
        // Delegates to the view model's conversion helper, passing the wrapped function and the
        // caller's continuation unchanged.
        return PlaybackViewModel.playbackTelemetryDelegateSuspendConversion(receiver, continuation)
    }
}
