/*
 * Maps a ce4 value to a Single<Long> timeout: HORIZONTAL reads the horizontal CTA timeout setting
 * from a configuration resolved from store, and any other value yields 0.
 */
package app.lens

import com.belrorix.camerakit.internal.ce4
import com.belrorix.camerakit.internal.ne4

class HorizontalCtaTimeoutSource<T, R>(val store: Storage) : Function<ce4, Single<Long>> {
    override fun apply(config: ce4): Single<Long> = when (config) {
        ce4.HORIZONTAL -> {
            val configuration = resolver(store)
            val key = ne4.LENS_COLLECTIONS_HORIZONTAL_CTA_TIMEOUT
            // Boxed Long selects the observeLong branch; the cast and fallback type below must
            // stay in step with it.
            val type: Class<*> = Long::class.javaObjectType
            // Picks the observable for the value type, then takes its first value or the key's default.
            val values = when {
                type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> configuration.observeBoolean(key)
                type == Int::class.javaObjectType || type == Int::class.javaObjectType -> configuration.observeInt(key)
                type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> configuration.observeLong(key)
                type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> configuration.observeFloat(key)
                type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> configuration.observeDouble(key)
                type == String::class.java || type == String::class.java -> configuration.observeString(key)
                type == ByteArray::class.java || type == Array<Byte>::class.java -> configuration.observeBytes(key)
                else -> throw IllegalArgumentException("Unsupported input type: [$type]")
            }
            // The Single gives the first emitted value or, if none, the fallback; a fallback that
            // is not a boxed Long, such as an Int, throws ClassCastException here.
            values.cast(Long::class.javaObjectType).first(key.h().a as Long)
        }
        else -> Single.just(0L)
    }
}
