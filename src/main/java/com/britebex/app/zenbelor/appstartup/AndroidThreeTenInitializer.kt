/*
 * Passes the startup context to tk.a_2.a when App Startup runs it; with an empty dependencies list
 * nothing needs to run first.
 */
package com.britebex.app.zenbelor.appstartup

import android.content.Context
import androidx.startup.Initializer

class AndroidThreeTenInitializer : Initializer<Unit> {

    override fun create(context: Context) = initThreeTen(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initThreeTen(context: Context) {
        tk.a_2.a(context)
    }
}
