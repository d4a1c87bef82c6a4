/*
 * Calls DependencyGraph.component for its effect and drops the result; the startup-trace, Timber
 * and websocket initializers list this class so it runs before they inject.
 */
package com.britebex.app.zenbelor.appstartup

import android.content.Context
import androidx.startup.Initializer
import di.DependencyGraph

class DependencyGraphInitializer : Initializer<Unit> {
    override fun create(context: Context) = initDependencyGraph(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initDependencyGraph(context: Context) {
        DependencyGraph.component(context)
    }
}
