/*
 * Returns a Single with the boolean setting under the carousel explorer entry-point key, read from
 * a configuration resolved afresh from store on every call.
 */
package app.lens

import com.belrorix.camerakit.internal.ne4
import java.util.concurrent.Callable

class CarouselEntryPointSource<V>(val store: Storage) : Callable<Single<Boolean>> {
    override fun call(): Single<Boolean> {
        val configuration = resolver(store)
        val key = ne4.CAMERA_REPLY_CAROUSEL_EXPLORER_ENTRY_POINT_ENABLED
        // Fixed to boxed Boolean, so only the first branch below is ever taken; changing it picks
        // another observe method, and the casts on the return line must change with it.
        val type: Class<*> = Boolean::class.javaObjectType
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
        // A non-Boolean item makes the Single fail with ClassCastException, while a non-Boolean
        // fallback throws here before any Single is built.
        return values.cast(Boolean::class.javaObjectType).first(key.h().a as Boolean)
    }
}
