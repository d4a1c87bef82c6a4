/*
 * Reads one configuration value from a key/value map as a Float and emits it in an EventStream.
 * The map key is the given key, or the configuration's name when key is null. A missing or null
 * value goes to the fallback policy: EmptyEffect2 gives an empty stream, EmptyOverlayState emits
 * the configuration's default.
 */
package app.lens

import com.belrorix.camerakit.internal.DynamicConfiguration
import kotlin.reflect.KClass

internal class PropertyValueMapper(
    private val key: String?,
    private val source: DynamicConfiguration,
    private val fallback: MissingValuePolicy
) : ValueMapper<Map<String, *>, Any> {

    override fun apply(keyValues: Map<String, *>): Any {
        val stored = keyValues[key ?: source.name]
        val value = if (stored != null) {
            try {
                // Converts the stored value to the expected type, or fails for unsupported types.
                val expectedType: KClass<*> = Float::class
                // expectedType is always Float, so only a stored Float passes. A stored Int 3 is
                // not converted to 3.0f; its ClassCastException is rethrown as
                // IllegalStateException.
                when (expectedType) {
                    Boolean::class -> stored as Boolean
                    Int::class -> stored as Int
                    Long::class -> stored as Long
                    Float::class -> stored as Float
                    Double::class -> stored as Double
                    String::class -> stored as String
                    ByteArray::class -> stored as ByteArray
                    else -> throw IllegalArgumentException("Unsupported input type: [${Float::class}]")
                }
            } catch (e: ClassCastException) {
                throw IllegalStateException("Unexpected type for value [$stored] of expected type [${Float::class}]", e)
            }
        } else {
            null
        } as Float?
        val result = if (value == null) {
            when (fallback) {
                // Returning here gives the empty stream without wrapping it in EventStream.just.
                EmptyEffect2 -> return EmptyObservable3.EMPTY
                // The default value must be a Float, or this cast throws.
                EmptyOverlayState -> source.delegate.defaultValue as Float
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            source.toString()
            value
        }
        return EventStream.just(result)
    }
}
