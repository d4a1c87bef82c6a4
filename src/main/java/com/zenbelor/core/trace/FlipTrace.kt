/*
 * Times screen-load traces held in a map keyed by identifier. startTrace stores a running entry
 * and emits TraceStarted. endTrace stamps the end time and marks the entry finished. It then emits
 * TraceCompleted, or TraceDiscarded when the trace ran past one minute, and purges finished
 * entries. Every call launches its own coroutine on the injected dispatcher, and the mutex
 * serialises their access to the map; callers needing a start recorded before its end can join the
 * returned Job.
 */
package com.zenbelor.core.trace

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.TraceLogger
import model.FlipTraceInfo

class FlipTrace(private val defaultDispatcher: CoroutineDispatcher) {

    enum class TraceType(val value: String) {
        INITIAL_LOAD("frame_load"), TTID("ttid"), TTFD("ttfd")
    }

    sealed class TraceEvent {
        data class TraceStarted(val identifier: String) : TraceEvent()
        data class TraceCompleted(val identifier: String, val flipTraceInfo: FlipTraceInfo) : TraceEvent()
        data class TraceDiscarded(val identifier: String) : TraceEvent()
        object Idle : TraceEvent()
    }

    private val traceMap: MutableMap<String, FlipTraceInfo> by lazy { mutableMapOf() }
    private val mapMutex by lazy { Mutex() }
    /**
     * StateFlow skips a value equal to the current one, so a repeated TraceStarted for the same
     * identifier reaches collectors once.
     */
    private val events: MutableStateFlow<TraceEvent> = MutableStateFlow(TraceEvent.Idle)

    fun getEvents(): StateFlow<TraceEvent> = events.asStateFlow()

    fun startTrace(uniqueIdentifier: String, traceType: TraceType, time: Long = 0, screenName: String, name: String? = null): Job {
        val scope = CoroutineScope(defaultDispatcher)
        return scope.launch {
            // Zero means "use the current time", so an explicit timestamp of 0 cannot be recorded.
            val startTime = if (time == 0L) timeNowMillis() else time
            // getOrPut keeps an existing entry, so starting an identifier twice keeps the first
            // start time.
            mapMutex.withLock {
                // Status 1 marks a running trace, 2 a finished one.
                val flipTraceInfo = traceMap.getOrPut(
                    key = uniqueIdentifier,
                    defaultValue = {
                        FlipTraceInfo(
                            name = name ?: uniqueIdentifier,
                            type = traceType.value,
                            startTimeMillis = startTime,
                            screen = screenName,
                            status = 1
                        )
                    }
                )
                events.emit(TraceEvent.TraceStarted(uniqueIdentifier))
                TraceLogger.log("Flip TTI startTrace ${flipTraceInfo.name}: ${flipTraceInfo.startTimeMillis}")
            }
        }
    }

    fun endTrace(uniqueIdentifier: String? = null, time: Long = 0) = CoroutineScope(defaultDispatcher).launch {
        val endTime = if (time == 0L) timeNowMillis() else time
        mapMutex.withLock {
            // Without an identifier the first running trace is ended.
            val trackedRequest: FlipTraceInfo? = if (uniqueIdentifier.isNullOrEmpty()) {
                // mutableMapOf keeps insertion order, so this picks the earliest-added trace still
                // running.
                traceMap.values.find { it.status == 1 }
            } else {
                traceMap[uniqueIdentifier]
            }
            // An unknown identifier, or no running trace, emits Idle and changes nothing.
            if (trackedRequest == null) {
                events.emit(TraceEvent.Idle)
                return@withLock
            }
            trackedRequest.endTimeMillis = endTime
            // A trace started at 1000 and ended at 31000 lasts 30000 ms and completes, while one
            // ended at 62000 lasts 61000 ms and is discarded.
            trackedRequest.durationMillis = trackedRequest.endTimeMillis - trackedRequest.startTimeMillis
            trackedRequest.status = 2

            if (trackedRequest.durationMillis > THRESHOLD_MILLIS) {
                // Events carry the trace name, which equals the identifier only when no name was
                // given.
                events.emit(TraceEvent.TraceDiscarded(trackedRequest.name))
                TraceLogger.log("Trace discarded ${trackedRequest.name}: ${trackedRequest.durationMillis}")
            } else {
                events.emit(TraceEvent.TraceCompleted(trackedRequest.name, trackedRequest))
                TraceLogger.log("Flip Displayed ${trackedRequest.name}: ${trackedRequest.durationMillis}")
            }
            // This removes the entry just ended, so ending the same identifier again emits Idle.
            cleanup(traceMap)
        }
    }

    fun timeNowMillis(): Long {
        return System.currentTimeMillis()
    }

    suspend fun cleanup(
        map: MutableMap<String, FlipTraceInfo>,
    ): Map<String, FlipTraceInfo> {
        return coroutineScope {
            // Filtering into a separate map first avoids changing the map while iterating over it.
            val today = map.filter { it.value.status == 2 }
            today.keys.forEach {
                map.remove(it)
            }
            today
        }
    }

    companion object {
        // Traces that take longer than this are discarded.
        private val THRESHOLD_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
