/*
 * Starts a background coroutine that collects telemetry events and hands each one to the adapter
 * the provider picks for it.
 */
package com.zenbelor.camera.telriren.common.telemetry.flow

import adapters.TelemetryAdapterProvider
import com.zenbelor.camera.telriren.common.telemetry.TelemetryEvent
import dispatchers.TelemetryDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TelemetryFlowCollector(
    private val telemetryEventsFlow: Flow<TelemetryEvent>,
    private val telemetryAdapterProvider: TelemetryAdapterProvider,
    private val dispatchers: TelemetryDispatchers
) {
    fun processEvents() {
        // Each call launches a separate collection in a fresh scope. With the builder's flow, each
        // collection adds its own listener, so two calls publish every event twice.
        CoroutineScope(dispatchers.dispatcher()).launch {
            telemetryEventsFlow.collect { event ->
                telemetryAdapterProvider.adapterFor(event).publish(event)
            }
        }
    }
}
