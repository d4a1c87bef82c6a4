/*
 * Watches trace events and reacts only to completed traces named AppLaunch. For those it reports
 * time to interact from the trace info, then cancels the activity's ttid job if one exists. Every
 * other event is ignored.
 */
package com.zenbelor.core.home

import com.zenbelor.core.trace.FlipTrace
import kotlinx.coroutines.flow.FlowCollector

private class AppLaunchTraceObserver(
    private val activity: HomeActivity
) : FlowCollector<FlipTrace.TraceEvent> {
    override suspend fun emit(value: FlipTrace.TraceEvent) {
        if (value is FlipTrace.TraceEvent.Completed) {
            val traceInfo = value.flipTraceInfo
            if (traceInfo.name == "AppLaunch") {
                activity.zenbelorAnalytics.trackTimeToInteract("time_to_interact", traceInfo)
                activity.ttidJob?.cancel()
            }
        }
    }
}
