/*
 * Combines two integer configuration values into a single NGS enabled flag.
 */
package app.lens

import com.belrorix.camerakit.internal.ne4

object NgsFlags {
    fun ngsEnabledOrDefault(configurationRepository: ConfigurationRepository): SingleValue<Boolean> {
        val configuration = ResolverFactory.createFrom(configurationRepository)
        // Each value is boxed to Int and takes its first emission, falling back to its key's own
        // h().a value.
        val nvMode = configuration.getInt(ne4.LENSES_NV_MODE)
            .cast(Int::class.javaObjectType)
            .first(ne4.LENSES_NV_MODE.h().a as Int)
        val nvGrowthMode = configuration.getInt(ne4.LENSES_NV_GROWTH_MODE)
            .cast(Int::class.javaObjectType)
            .first(ne4.LENSES_NV_GROWTH_MODE.h().a as Int)
        // The zip waits for both values, then NgsModeCombiner turns them into one boolean.
        return SingleValue.zip(nvMode, nvGrowthMode, NgsModeCombiner())
    }
}
