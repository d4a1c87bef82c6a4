/*
 * Returns a Single with the boolean setting that switches lens explorer content previews, read on
 * every call from a configuration resolved from store.
 */
package app.lens

import com.belrorix.camerakit.internal.ne4
import java.util.concurrent.Callable

class LensExplorerPreviewsSource<V>(val store: Storage) : Callable<Single<Boolean>> {
    override fun call(): Single<Boolean> {
        val configuration = resolver(store)
        val key = ne4.LENS_EXPLORER_CONTENT_PREVIEWS_ENABLED
        // Boxed Boolean means only the first branch below runs; another class would route to a
        // different observe method and break the Boolean casts on the return line.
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
        // An emitted non-Boolean fails the Single with ClassCastException; a non-Boolean fallback
        // throws before the Single exists.
        return values.cast(Boolean::class.javaObjectType).first(key.h().a as Boolean)
    }
}
