/*
 * Supplies the single that reads whether the carousel tooltip for the explorer entry point is
 * enabled.
 */
package app.lens

import com.belrorix.camerakit.internal.ne4
import java.util.concurrent.Callable

class TooltipEnabledCallable<V>(val settings: ConfigurationObservables) : Callable<SingleValue<Boolean>> {
    /**
     * Each call builds a new resolver from the repository. A caller that defers this callable
     * therefore reads the flag when it subscribes.
     */
    override fun call(): SingleValue<Boolean> =
            ResolverFactory.createFrom(settings.configurationRepository)
                    .getBoolean(ne4.LENS_EXPLORER_ENTRY_POINT_IN_CAROUSEL_TOOLTIP_ENABLED)
                    .cast(Boolean::class.javaObjectType)
                    .first(ne4.LENS_EXPLORER_ENTRY_POINT_IN_CAROUSEL_TOOLTIP_ENABLED.h().a as Boolean)
}
