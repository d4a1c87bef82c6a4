/*
 * Looks up one setting in a key-value map, requires it to be an Int and wraps it with
 * Observable2.just. When the setting is absent, fallback picks either EmptyObservable or the key's
 * default.
 */
package app.lens

import com.belrorix.camerakit.internal.DynamicConfiguration
import java.util.Objects
import kotlin.reflect.KClass

class KeyValueMapper<T, R>(
	@JvmField val keyName: String?,
	@JvmField val key: DynamicConfiguration,
	@JvmField val fallback: BaseLensComponent3
) : Mapper2<Map<String, *>, Any> {
	override fun apply(keyValues: Map<String, *>): Any {
		// When keyName is non-null it overrides key.name() as the map key. A stored null counts as
		// absent.
		var value: Any? = keyValues[keyName ?: key.name()]
		if (value != null) {
			// Verifies that the stored value has the expected Int type
			try {
				val type: KClass<*> = Int::class
				value = if (type == Boolean::class) {
					value as Boolean
				} else if (type == Int::class) {
					value as Int
				} else if (type == Long::class) {
					value as Long
				} else if (type == Float::class) {
					value as Float
				} else if (type == Double::class) {
					value as Double
				} else if (type == String::class) {
					value as String
				} else {
					if (type != ByteArray::class) {
						throw IllegalArgumentException("Unsupported input type: [${Int::class}]")
					}
					value as ByteArray
				}
			} catch (e: ClassCastException) {
				// For example, a stored Long 5L fails the Int cast and surfaces as
				// IllegalStateException carrying the ClassCastException.
				throw IllegalStateException("Unexpected type for value [$value] of expected type [${Int::class}]", e)
			}
		}
		var result = value as Int?
		if (result == null) {
			result = when (fallback) {
				// This return leaves apply at once, so nothing is wrapped.
				EmptyEffect2 -> return EmptyObservable
				EmptyOverlayState -> key.delegate().defaultValue as Int
			}
		} else {
			Objects.toString(key)
		}
		return Observable2.just(result)
	}
}
