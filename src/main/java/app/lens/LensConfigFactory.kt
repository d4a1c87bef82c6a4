/*
 * Builds a LensVisibilityProvider whose delay comes from a Long configuration feature. The value
 * is read once through a cached Single and falls back to the feature's default. It is then passed
 * with the lens stream and schedulers to DefaultLensVisibilityProvider.
 */
package app.lens

import com.belrorix.camerakit.internal.LensFeature

object LensConfigFactory {

    @JvmStatic
    fun createConfigLens(
        lensCore: Observable<LensCore>,
        configurationRepository: Repository,
        qualifiedSchedulers: QualifiedSchedulers
    ): LensVisibilityProvider {
        val config = ConfigurationProvider.createFrom(configurationRepository)
        val feature = LensFeature.SNAPPABLE_LOADING_OVERLAY_HIDING_DELAY_SECONDS
        // The Long default cast runs while the pipeline is being built, so a default of a
        // different type fails here.
        val valueStream: Single<Long> = SingleCache(
            (

                when (Long::class.javaObjectType) {
                    Boolean::class.java, Boolean::class.javaObjectType -> config.observeBoolean(feature)
                    Int::class.java, Int::class.javaObjectType -> config.observeInt(feature)
                    // The only branch that matches the fixed Long subject.
                    Long::class.java, Long::class.javaObjectType -> config.observeLong(feature)
                    Float::class.java, Float::class.javaObjectType -> config.observeFloat(feature)
                    Double::class.java, Double::class.javaObjectType -> config.observeDouble(feature)
                    String::class.java, String::class.javaObjectType -> config.observeString(feature)
                    ByteArray::class.java, Array<Byte>::class.java -> config.observeBytes(feature)
                    else -> throw IllegalArgumentException(
                        "Unsupported input type: [${Long::class.javaObjectType}]"
                    )
                }

                )
                .cast(Long::class.javaObjectType)
                .first(feature.delegate.defaultValue as Long)
        )

        return DefaultLensVisibilityProvider(
            lensCore,
            valueStream,
            qualifiedSchedulers
        )
    }
}
