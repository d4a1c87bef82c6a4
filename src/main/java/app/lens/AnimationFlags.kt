/*
 * Wraps one boolean configuration flag as a transformer fed by a single cached value.
 */
package app.lens

import com.belrorix.camerakit.internal.LensFeature

object AnimationFlags {

    fun observeAnimationEnabled(
        configurationRepository: ConfigurationRepository
    ): StreamTransformer<PreviewItem, PreviewItem> {
        val key = LensFeature.LENS_EXPLORER_CONTENT_PREVIEWS_ANIMATION_ENABLED
        // An empty flag stream yields the key's declared default; cache() shares that one result.
        return SingleSourceTransformer(
            configurationRepository
                .createFrom()
                .getBoolean(key)
                .cast(Boolean::class.javaObjectType)
                .first(key.delegate.defaultValue as Boolean)
                .cache()
        )
    }

}
