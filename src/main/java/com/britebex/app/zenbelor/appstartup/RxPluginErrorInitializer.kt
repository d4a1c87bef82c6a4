/*
 * Passes cs.a_2.B a lambda that forwards each value it receives to zt.a_2.e; the context is
 * unused.
 */
package com.britebex.app.zenbelor.appstartup

import android.content.Context
import androidx.startup.Initializer

class RxPluginErrorInitializer : Initializer<Unit> {

    override fun create(context: Context) = initRxPluginErrorHandler(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initRxPluginErrorHandler(context: Context) {
        cs.a_2.B { zt.a_2.e(it) }
    }
}
