/*
 * Identifies a class element by its ClassId, with an optional simple name.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassIdentified : Named {
    val classId: ClassId
    val simpleName: Name?
}
