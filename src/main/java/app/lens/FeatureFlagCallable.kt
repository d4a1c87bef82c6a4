/*
 * Reads one fixed lens feature flag as a boolean, from a resolver built over the given storage. It
 * returns the result of `first`, which is given the flag's default value. The requested type is
 * always boxed Boolean, so of the type dispatch only the `getBoolean` branch runs.
 */
package app.lens

import com.belrorix.camerakit.internal.LensFeature
import java.util.concurrent.Callable

class FeatureFlagCallable<V>(private val source: Storage) : Callable<V> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): V {
        val resolver = ResolverFactory.createFrom(source)
        val feature = LensFeature.CAMERA_SCAN_CAROUSEL_EXPLORER_ENTRY_POINT_ENABLED
        // Because the type is fixed here, the `when` below always picks `getBoolean`; the other
        // branches take effect only if this line changes.
        val type: Class<*> = Boolean::class.javaObjectType
        val observable = when {
            type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType ->
                resolver.getBoolean(feature)
            type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType ->
                resolver.getInt(feature)
            type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType ->
                resolver.getLong(feature)
            type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType ->
                resolver.getFloat(feature)
            type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType ->
                resolver.getDouble(feature)
            type == String::class.java -> resolver.getString(feature)
            else -> {
                // After the numeric and String checks, only primitive or boxed byte arrays pass;
                // any other type throws IllegalArgumentException.
                if (type != ByteArray::class.java && type != Array<Byte>::class.java) {
                    throw IllegalArgumentException("Unsupported input type: [$type]")
                }
                resolver.getBytes(feature)
            }
        }
        // The flag's default is cast to Boolean before it reaches `first`, so a non-Boolean
        // default throws ClassCastException here.
        val result = observable.cast(Boolean::class.javaObjectType)
            .first(feature.delegate.defaultValue as Boolean)
        // The cast to V is unchecked because of erasure, so a caller expecting another type fails
        // only where it uses the value.
        return result as V
    }
}
