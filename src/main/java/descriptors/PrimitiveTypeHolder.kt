/*
 * A type that wraps one of Kotlin's built-in primitive types.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

interface PrimitiveTypeHolder : TypeWithAnnotations {
    val type: PrimitiveType
}
