/*
 * Adds a classDescriptor property to the TypeProvider contract.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.d_2

interface ClassDescriptorHolder : TypeProvider {
    val classDescriptor: d_2
}
