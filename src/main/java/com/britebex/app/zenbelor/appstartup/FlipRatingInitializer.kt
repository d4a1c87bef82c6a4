/*
 * Injects its fields from the dependency graph, then launches the app-launch use case on the main
 * scope with Unit; create returns without waiting for that coroutine.
 */
package com.britebex.app.zenbelor.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.zenbelor.core.rating.usecase.IncrementAppLaunchUseCase
import di.DependencyGraph
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlipRatingInitializer : Initializer<Unit> {

    @Inject
    lateinit var incrementAppLaunchUseCase: IncrementAppLaunchUseCase

    @Named("main")
    @Inject
    lateinit var mainScope: CoroutineScope

    private fun initFlipRating(context: Context) {
        // Injection must come first: mainScope and incrementAppLaunchUseCase are lateinit and
        // would throw if read before it.
        DependencyGraph.component(context).injectFlipRating(this)
        mainScope.launch {
            incrementAppLaunchUseCase.invoke(Unit)
        }
    }

    override fun create(context: Context) = initFlipRating(context)

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = arrayListOf()
}
