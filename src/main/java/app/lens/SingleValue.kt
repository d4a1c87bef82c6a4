/*
 * Holds one value for lookup: locate returns it only when asked for exactly its stored KClass, so
 * a request for a supertype or a subtype yields null.
 */
package app.lens

import kotlin.reflect.KClass
import kotlin.reflect.cast

internal data class SingleValue<V : Any>(private val value: V, private val kclass: KClass<V>) :
    ServiceLocator {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> locate(kclass: KClass<T>): T? = when {
        this.kclass == kclass -> kclass.cast(value)
        else -> null
    }

    override fun toString(): String = "Single(value=$value, kclass=$kclass)"
}
