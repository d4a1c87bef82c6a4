/*
 * Reads one entry from a key/value map and returns it as a ValueStream holding one String. The
 * lookup key is the explicit key or, if that is null, the configuration's name. A found value must
 * already be a String, because nothing is converted. A missing value is settled by
 * missingValuePolicy: it returns the empty stream or takes the delegate's default value as a
 * String.
 */
package app.lens

import com.belrorix.camerakit.internal.DynamicConfiguration
import com.belrorix.camerakit.internal.UnknownResultException
import kotlin.reflect.KClass

class StringValueMapper<T, R>(
    public val key: String?,
    public val configuration: DynamicConfiguration, public val missingValuePolicy: BaseLensComponent3
) :
    Mapper2<Map<String, Any>, ValueStream<String>> {
    override fun apply(keyValues: Map<String, Any>): ValueStream<String> {
        // With key "label", the map {"label": "Hi"} yields "Hi" regardless of configuration.name;
        // the name is used only when key is null.
        var raw: Any? = keyValues[key ?: configuration.name]
        if (raw != null) {
            try {
                // The type is fixed to String::class, so only the String branch runs; a stored
                // Long 5 throws ClassCastException and is not turned into "5".
                val type: KClass<*> = String::class
                raw = if (type == Boolean::class) {
                    raw as Boolean
                } else if (type == Int::class) {
                    raw as Int
                } else if (type == Long::class) {
                    raw as Long
                } else if (type == Float::class) {
                    raw as Float
                } else if (type == Double::class) {
                    raw as Double
                } else if (type == String::class) {
                    raw as String
                } else if (type == ByteArray::class) {
                    raw as ByteArray
                } else {
                    throw IllegalArgumentException("Unsupported input type: [" + String::class + "]")
                }
            } catch (e: ClassCastException) {
                // Reports the value that failed and the expected String type, and chains the
                // original exception as the cause.
                throw IllegalStateException(
                    "Unexpected type for value [" + raw + "] of expected type ["
                            + String::class + "]",
                    e
                )
            }
        } else {
            raw = null
        }
        if (raw == null) {
            // No override value: either emit nothing or fall back to the default value
            raw = when (missingValuePolicy) {
                EmptyEffect2 -> return EmptyObservable3.INSTANCE
                EmptyOverlayState -> configuration.delegate.defaultValue as String
                else -> throw UnknownResultException()
            }
        } else {
            configuration.toString()
        }

        return ValueStream.just(raw as String)
    }
}
