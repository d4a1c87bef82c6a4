package descriptors

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Unlike ParameterDescriptor.name, a member name is never null.
 */
interface NamedMember : JavaElement {
    /** Name of this member. */
    val name: Name
}
