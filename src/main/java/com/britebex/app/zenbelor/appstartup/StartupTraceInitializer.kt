/*
 * Injects a FlipTrace from the dependency graph and starts a TTID trace named AppLaunch. Its
 * dependencies make App Startup run DependencyGraphInitializer and TimberInitializer first, and
 * with them AppCenterInitializer, which Timber requires.
 */
package com.britebex.app.zenbelor.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.zenbelor.core.trace.FlipTrace
import di.DependencyGraph
import javax.inject.Inject

class StartupTraceInitializer : Initializer<Unit> {

    @Inject
    lateinit var flipTrace: FlipTrace

    override fun create(context: Context) = initStartupTrace(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        DependencyGraphInitializer::class.java,
        TimberInitializer::class.java
    )

    private fun initStartupTrace(context: Context) {
        // flipTrace is lateinit, so this injection must precede startTrace.
        DependencyGraph.component(context).injectStartupTrace(this)
        // Timeout and the last argument keep their defaults
        flipTrace.startTrace(
            "AppLaunch",
            FlipTrace.TraceType.TTID,
            eventName = "AppLaunch"
        )
    }
}
