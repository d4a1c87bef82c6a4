/*
 * Turns two LensFeature entries into one-shot Single values read from a configuration repository.
 * Each method builds a ConfigurationProvider and picks the observer that matches the requested
 * Java type. It then casts the stream to that type and takes the first value, falling back to the
 * feature's default. The result is wrapped in SingleCache. Each call builds a new provider and
 * pipeline from the repository it is given.
 */
package app.lens

import com.belrorix.camerakit.internal.LensFeature
import com.belrorix.camerakit.internal.Orientation

/**
 * Reads the lens collections settings from the configuration repository.
 *
 * @see [LensFeature.LENS_COLLECTIONS_ENABLED]
 * @see [LensFeature.LENS_COLLECTIONS_CTA_CONFIGURATION]
 */
class LensCollectionsConfig {

    /**
     * Reads the CTA setting as a String and converts it with Orientation.fromString.
     */
    fun observeCtaConfiguration(configurationRepository: Repository): Single<Orientation> {
        val config = ConfigurationProvider.createFrom(configurationRepository)
        val feature = LensFeature.LENS_COLLECTIONS_CTA_CONFIGURATION
        // The default is cast to String before any value arrives, so a default of another type
        // throws ClassCastException while the stream is being built.
        val valueStream: Single<Orientation> = SingleCache(
            (

                when (String::class.javaObjectType) {
                    Boolean::class.java, Boolean::class.javaObjectType -> config.observeBoolean(feature)
                    Int::class.java, Int::class.javaObjectType -> config.observeInt(feature)
                    Long::class.java, Long::class.javaObjectType -> config.observeLong(feature)
                    Float::class.java, Float::class.javaObjectType -> config.observeFloat(feature)
                    Double::class.java, Double::class.javaObjectType -> config.observeDouble(feature)
                    // The when subject is fixed to the String class, so this is the only branch
                    // taken here, and the else throw cannot be reached.
                    String::class.java, String::class.javaObjectType -> config.observeString(feature)
                    ByteArray::class.java, Array<Byte>::class.java -> config.observeBytes(feature)
                    else -> throw IllegalArgumentException(
                        "Unsupported input type: [${String::class.javaObjectType}]"
                    )
                }

                )
                .cast(String::class.javaObjectType)
                .first(feature.delegate.defaultValue as String)
                .map(Orientation.Companion::fromString)
        )

        return valueStream
    }

    /**
     * Same pipeline as observeCtaConfiguration, but for a Boolean and with no mapping step.
     */
    fun observeCollectionsEnabled(configurationRepository: Repository): Single<Boolean> {
        val config = ConfigurationProvider.createFrom(configurationRepository)
        val feature = LensFeature.LENS_COLLECTIONS_ENABLED
        // The feature's default must be a Boolean, or the cast below throws ClassCastException.
        val valueStream: Single<Boolean> = SingleCache(
            (

                when (Boolean::class.javaObjectType) {
                    // The only branch that matches the fixed Boolean subject.
                    Boolean::class.java, Boolean::class.javaObjectType -> config.observeBoolean(feature)
                    Int::class.java, Int::class.javaObjectType -> config.observeInt(feature)
                    Long::class.java, Long::class.javaObjectType -> config.observeLong(feature)
                    Float::class.java, Float::class.javaObjectType -> config.observeFloat(feature)
                    Double::class.java, Double::class.javaObjectType -> config.observeDouble(feature)
                    String::class.java, String::class.javaObjectType -> config.observeString(feature)
                    ByteArray::class.java, Array<Byte>::class.java -> config.observeBytes(feature)
                    else -> throw IllegalArgumentException(
                        "Unsupported input type: [${Boolean::class.javaObjectType}]"
                    )
                }

                )
                .cast(Boolean::class.javaObjectType)
                .first(feature.delegate.defaultValue as Boolean)
        )

        return valueStream
    }

}
