package descriptors

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Describes one parameter; its name may be absent, but its type never is.
 */
interface ParameterDescriptor : Annotated {
    /** Name of the parameter. `null` in case there is no name for the parameter. */
    val name: Name?

    /**
     * Whether the parameter has a default value
     */
    val hasDefaultValue: Boolean

    /** Type of the parameter. */
    val type: TypeWithAnnotations
}
