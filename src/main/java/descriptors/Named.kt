/*
 * Base for elements identified by a single Name, such as TypeReference and ClassIdentified.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.Name

interface Named {
    val name: Name
}
