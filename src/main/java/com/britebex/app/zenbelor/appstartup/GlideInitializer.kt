/*
 * Passes the R.id.glideTag resource ID to j_2.e; the context is unused and nothing must run first.
 */
package com.britebex.app.zenbelor.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.britebex.app.zenbelor.R
import s4.j_2

class GlideInitializer : Initializer<Unit> {
    override fun create(context: Context) = initGlide(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initGlide(context: Context) {
        j_2.e(R.id.glideTag)
    }
}
