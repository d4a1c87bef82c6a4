/*
 * Starts a frame-load trace and a TTI trace from one shared timestamp when the fragment attaches,
 * then ends them separately: the frame-load trace ends when the draw listener reports DrawFinished
 * for the view, and the TTI trace ends when a subclass calls endTti. A background coroutine
 * watches the trace event stream and forwards completed events for either label to analytics. The
 * three lateinit dependencies must be assigned before onAttach runs, or the first access throws.
 * When isTraceEnabled returns false, no trace is started and no draw events are collected.
 */
package com.zenbelor.core.trace.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.fragmentScreenName
import com.zenbelor.core.trace.DrawListener
import com.zenbelor.core.trace.DrawListener.DrawEvent
import com.zenbelor.core.trace.FlipTrace
import com.zenbelor.core.trace.FlipTrace.TraceEvent
import com.zenbelor.core.trace.FlipTrace.TraceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.TraceLogger

/**
 * Base Fragment that supports TTID and TTFD trace callback events
 * Basic usage is to override [isTraceEnabled] or access [flipDrawListener] / [flipTrace] to customize your trace events.
 */
abstract class FlipTraceFragment : Fragment() {

    /**
     * Holds the analytics collector started in onAttach; it is cancelled in onDestroyView, so it
     * stops with the view rather than at detach.
     */
    private var loadJob: Job? = null
    /**
     * Uses the concrete subclass's name, so each subclass gets distinct labels such as
     * "HomeFragment_tti".
     */
    private val className = this::class.java.simpleName
    private val frameLoadTraceName = "${className}_frame_load"
    private val ttiTraceName = "${className}_tti"

    /**
     * Override this to disable traces
     */
    open fun isTraceEnabled(): Boolean {
        return true
    }

    lateinit var flipDrawListener: DrawListener

    lateinit var flipTrace: FlipTrace

    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    /**
     * Optional override to mark the end of your TTI trace.
     * Not calling this is fine
     */
    open fun endTti() {
        // Ends the TTI trace at the moment of the call; nothing else in this class ends it.
        flipTrace.endTrace(ttiTraceName, flipTrace.timeNowMillis())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!isTraceEnabled()) return

        // Read once so both traces measure from the same instant.
        val startTimeMillis = flipTrace.timeNowMillis()

        flipTrace.startTrace(
            label = frameLoadTraceName,
            type = TraceType.INITIAL_LOAD,
            startTimeMillis = startTimeMillis,
            screenName = this::class.fragmentScreenName
        )

        flipTrace.startTrace(
            label = ttiTraceName,
            type = TraceType.TTID,
            startTimeMillis = startTimeMillis,
            screenName = this::class.fragmentScreenName
        )

        // This scope is not tied to any lifecycle; cancelling loadJob is what stops it.
        loadJob = CoroutineScope(Dispatchers.Default).launch {
            flipTrace.events.collect {
                // Only completed traces are reported, and both labels go to analytics under the
                // same event name.
                if (it !is TraceEvent.Completed) return@collect
                when {
                    it.flipTraceInfo.name == frameLoadTraceName -> {
                        zenbelorAnalytics.trackFlipTrace("time_to_interact", it.flipTraceInfo)
                    }
                    it.flipTraceInfo.name == ttiTraceName -> {
                        zenbelorAnalytics.trackFlipTrace("time_to_interact", it.flipTraceInfo)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isTraceEnabled()) return

        val flow = flipDrawListener.drawEvents(view)

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { event ->
                    val timeNow = flipTrace.timeNowMillis()
                    when (event) {
                        DrawEvent.DrawStarted -> TraceLogger.log("Flip TTID DRAW_STARTED $frameLoadTraceName: $timeNow")
                        DrawEvent.DrawFinished -> {
                            // Each DrawFinished ends the frame-load trace at the current time,
                            // while DrawStarted is only logged.
                            flipTrace.endTrace(frameLoadTraceName, timeNow)
                            TraceLogger.log("Flip TTFD DRAW_FINISHED $frameLoadTraceName: $timeNow")
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
