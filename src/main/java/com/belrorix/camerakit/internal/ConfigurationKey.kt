/*
 * Describes a named configuration entry with a typed default; every key reports the read-write
 * access set and the lenses domain, and keys are compared by name and default only.
 */
package com.belrorix.camerakit.internal

import app.lens.TypedDefault
import java.util.EnumSet

class ConfigurationKey(
    private val name: String,
    private val default: TypedDefault<*>
) : DynamicConfiguration {

    private val attributes: EnumSet<AccessMode> = AccessMode.READ_WRITE
    private val kind = ConfigurationDomain.LENSES

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing exact runtime classes means an instance of a subclass never equals a
        // ConfigurationKey, even with the same name and default.
        if (ConfigurationKey::class.java != other?.javaClass) {
            return false
        }
        other as ConfigurationKey
        if (name != other.name) {
            return false
        }
        return default == other.default
    }

    override fun hashCode(): Int {
        // Built from the same two fields that equals compares, so equal keys always hash alike.
        return name.hashCode() * 31 + default.hashCode()
    }

    override fun accessModes(): EnumSet<AccessMode> {
        return attributes
    }

    override fun domain(): ConfigurationDomain {
        return kind
    }

    override fun getDefault(): TypedDefault<*> {
        return default
    }

    override fun name(): String {
        return name
    }

    companion object
}
