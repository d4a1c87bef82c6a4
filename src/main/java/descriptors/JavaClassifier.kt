/*
 * A classifier reference with an optional ClassId. isInner and isLocal default to false, and
 * resolve may return null.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.ClassId

interface JavaClassifier : JavaElement {
    val classId: ClassId?
    val isInner: Boolean get() = false
    val isLocal: Boolean get() = false
    val memberNames: Collection<Named>

    /** Resolves reference to a classifier. */
    fun resolve(): JavaClass?
}
