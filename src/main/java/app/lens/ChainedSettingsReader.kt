/*
 * Reads a typed setting from a list of providers in order and returns the first value that differs
 * from the key's declared default. When every provider yields the default, or the list is empty,
 * the default itself is returned.
 */
package app.lens

import com.belrorix.camerakit.internal.DynamicConfiguration

class ChainedSettingsReader(context: Storage, @JvmField val settings: List<TypedPreferenceProvider>) : TypedPreferenceProvider {
	override fun getFloat(key: DynamicConfiguration): Float {
		for (reader in settings) {
			val value = reader.getFloat(key)
			// For example, readers yielding the default and then 2.5f give 2.5f. A reader that
			// deliberately stores the default value cannot stop the search.
			if (value != key.delegate().defaultValue) {
				return value
			}
		}
		return key.delegate().defaultValue as Float
	}

	override fun getString(key: DynamicConfiguration): String {
		for (reader in settings) {
			val value = reader.getString(key)
			if (value != key.delegate().defaultValue) {
				return value
			}
		}
		return key.delegate().defaultValue as String
	}

	override fun getBoolean(key: DynamicConfiguration): Boolean {
		for (reader in settings) {
			val value = reader.getBoolean(key)
			if (value != key.delegate().defaultValue) {
				return value
			}
		}
		return key.delegate().defaultValue as Boolean
	}

	override fun getInt(key: DynamicConfiguration): Int {
		for (reader in settings) {
			val value = reader.getInt(key)
			if (value != key.delegate().defaultValue) {
				return value
			}
		}
		return key.delegate().defaultValue as Int
	}
}
