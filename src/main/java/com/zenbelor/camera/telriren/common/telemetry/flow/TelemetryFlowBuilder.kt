/*
 * Bridges listener callbacks from a telemetry publisher into a cold Flow. Each collector of
 * telemetryEventsFlow registers its own listener and receives every event published after that
 * through the flow's channel. The listener is unregistered when that collection ends.
 */
package com.zenbelor.camera.telriren.common.telemetry.flow

import com.zenbelor.camera.telriren.common.telemetry.TelemetryEvent
import com.zenbelor.camera.telriren.common.telemetry.TelemetryEventListener
import com.zenbelor.camera.telriren.common.telemetry.TelemetryEventPublisher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.Logger

class TelemetryFlowBuilder(
    private val telemetryEventPublisher: TelemetryEventPublisher
) {
    val telemetryEventsFlow: Flow<TelemetryEvent> = callbackFlow {
        val telemetryEventListener = object : TelemetryEventListener {
            override suspend fun onPublishTelemetryEvent(event: TelemetryEvent) {
                coroutineScope {
                    try {
                        Logger.i("Processing telemetry event: ${event.description()}")
                        // send suspends while the channel buffer is full. Once the channel is
                        // closed it throws an IllegalStateException, which is logged here and not
                        // passed back to the publisher.
                        send(event)
                    } catch (e: IllegalStateException) {
                        Logger.e("Got IllegalStateException while calling send(). SendChannel might be closed", e)
                    }
                }
            }
        }
        telemetryEventPublisher.addListener(telemetryEventListener)
        // awaitClose keeps the producer running until collection is cancelled, then removes the
        // listener.
        awaitClose {
            telemetryEventPublisher.removeListener(telemetryEventListener)
        }
    }
}
