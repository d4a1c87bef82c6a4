/*
 * Adds a simpleType property to the TypeProvider contract.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.y_2

interface SimpleTypeProvider : TypeProvider {
    val simpleType: y_2
}
