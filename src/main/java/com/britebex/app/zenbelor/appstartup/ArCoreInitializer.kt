/*
 * Calls initArCoreSupport and then updateArCoreSupport with false on the startup context; the
 * empty dependencies list puts no other initializer ahead of it.
 */
package com.britebex.app.zenbelor.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.zenbelor.core.qr.initArCoreSupport
import com.zenbelor.core.qr.updateArCoreSupport

class ArCoreInitializer : Initializer<Unit> {
    override fun create(context: Context) = initArCore(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initArCore(context: Context) {
        initArCoreSupport(context)
        updateArCoreSupport(context, false)
    }
}
