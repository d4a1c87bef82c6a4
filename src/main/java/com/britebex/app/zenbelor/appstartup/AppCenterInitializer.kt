/*
 * Passes the context, cast to Application, plus the Analytics, Crashes and Transmission classes to
 * b_2.w; nothing must run first, and TimberInitializer lists this class, so it runs before that
 * one.
 */
package com.britebex.app.zenbelor.appstartup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.onesdk.transmission.Transmission
import hl.b_2

class AppCenterInitializer : Initializer<Unit> {
    override fun create(context: Context) = initAppCenter(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initAppCenter(context: Context) {
        b_2.w(
            context as Application?, "YOUR_APP_CENTER_SECRET",
            Analytics::class.java, Crashes::class.java, Transmission::class.java
        )
    }
}
