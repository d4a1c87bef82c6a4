/*
 * Reads one option from a map, keyed by the given key or by the value type's name when the key is
 * null, and requires the stored value to be a Long. A value of another type raises
 * IllegalStateException. When nothing is stored, the fallback decides the result: EmptyEffect2
 * returns EmptyObservable3.EMPTY, and EmptyOverlayState uses the value type's default. Every other
 * path passes the Long to ty6.k0.
 */
package app.lens

import com.belrorix.camerakit.internal.DynamicConfiguration
import kotlin.reflect.KClass
import app.lens.ty6
import app.lens.xn5

internal class KeyValueExtractor<T, R>(val key: String?, val valueType: DynamicConfiguration, val fallback: BaseLensComponent3) : xn5<Map<String, Any?>, Any> {
  @Override
  override fun a(map: Map<String, Any?>): Any {
    val rawValue = map[key ?: valueType.name()]
    // The stored value is read as a Long.
    val optionValue = if (rawValue != null) {
      try {
        val expectedType: KClass<*> = Long::class.javaObjectType.kotlin
        // The expected type is the same on every call, so only a Long passes the cast, and an Int
        // or Boolean value ends in the catch below.
        when (expectedType) {
          Boolean::class -> rawValue as Boolean
          Int::class -> rawValue as Int
          Long::class -> rawValue as Long
          Float::class -> rawValue as Float
          Double::class -> rawValue as Double
          String::class -> rawValue as String
          ByteArray::class -> rawValue as ByteArray
          else -> throw IllegalArgumentException(
              "Unsupported input type: [${Long::class.javaObjectType.kotlin}]")
        }
      } catch (e: ClassCastException) {
        throw IllegalStateException("Unexpected type for value [${rawValue}] of " +
            "expected type [${Long::class.javaObjectType.kotlin}]",
            e)
      }
    } else {
      null
    } as Long?
    val optionValueOrFallback = if (optionValue == null) {
      when (fallback) {
        // Returns from a at once and skips the ty6.k0 call.
        EmptyEffect2 -> return EmptyObservable3.EMPTY
        // The default value must itself be a Long, or this cast throws.
        EmptyOverlayState -> valueType.default().value as Long
      }
    } else {
      optionValue
    }
    return ty6.k0(optionValueOrFallback)
  }
}
