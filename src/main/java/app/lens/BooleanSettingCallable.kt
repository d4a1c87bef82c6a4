/*
 * Reads the explorer-entry-point feature flag as one Boolean, building a fresh configuration
 * resolver from the storage provider on each call(). The flag key's stream is observed, cast to
 * Boolean, and reduced with first(), which receives the key's declared default.
 */
package app.lens

import com.belrorix.camerakit.internal.LensFeature
import java.util.concurrent.Callable

internal class BooleanSettingCallable(private val provider: Storage) : Callable<SingleStream<Boolean>> {

    override fun call(): SingleStream<Boolean> {
        val configuration = ResolverFactory.createFrom(provider)
        val key = LensFeature.CAMERA_BROWSE_CAROUSEL_EXPLORER_ENTRY_POINT_ENABLED
        // Picks the typed observer matching the requested value type.
        val type: Class<*> = Boolean::class.javaObjectType
        // type is the boxed Boolean class, so the first branch matches and observeBoolean is used
        // for the key.
        val observed = when {
            type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType ->
                configuration.observeBoolean(key)
            type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType ->
                configuration.observeInt(key)
            type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType ->
                configuration.observeLong(key)
            type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType ->
                configuration.observeFloat(key)
            type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType ->
                configuration.observeDouble(key)
            type == String::class.java || type == String::class.javaObjectType ->
                configuration.observeString(key)
            type == ByteArray::class.java || type == Array<Byte>::class.java ->
                configuration.observeBytes(key)
            else -> throw IllegalArgumentException("Unsupported input type: [$type]")
        }
        val casted = observed.cast(Boolean::class.javaObjectType)
        // The default is cast with as Boolean, so a default of another type throws
        // ClassCastException here.
        return casted.first(key.delegate.defaultValue as Boolean)
    }

}
