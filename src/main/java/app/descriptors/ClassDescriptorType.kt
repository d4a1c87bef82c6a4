/*
 * Wraps a class descriptor as a TypeProvider and ClassDescriptorHolder. Its type is read from the
 * descriptor on every access and is not cached.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.d0_2

open class ClassDescriptorType(
    final override val classDescriptor: d_2,
    copy: ClassDescriptorType?
) : TypeProvider,
    ClassDescriptorHolder {
    private val classDescriptorCopy = classDescriptor
    override val type: d0_2
        get() = classDescriptor.n()

    /**
     * Equality and hashing depend only on the descriptor, so two wrappers of one descriptor
     * compare equal. Non-ClassDescriptorType values are never equal.
     */
    override fun equals(other: Any?) = classDescriptor == (other as? ClassDescriptorType)?.classDescriptor

    override fun hashCode() = classDescriptor.hashCode()

    override fun toString() = "Class{$type}"
}
