/*
 * Injects analytics, hands it to zt.a_2.h, and tags it with a Tablet or Phone device type read
 * from the same isTabletDevice resource FlipApp uses for orientation. It runs after
 * DependencyGraphInitializer and AppCenterInitializer, which it lists as dependencies.
 */
package com.britebex.app.zenbelor.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.britebex.app.zenbelor.R
import di.DependencyGraph
import javax.inject.Inject

class TimberInitializer : Initializer<Unit> {

    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    override fun create(context: Context) = initTimber(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        DependencyGraphInitializer::class.java,
        AppCenterInitializer::class.java
    )

    private fun initTimber(context: Context) {
        DependencyGraph.component(context).injectTimber(this)
        zt.a_2.h(zenbelorAnalytics)
        zenbelorAnalytics.setDeviceType(
            if (context.resources.getBoolean(R.bool.isTabletDevice))
                "Tablet"
            else
                "Phone"
        )
    }
}
