/*
 * A class scope with its FqName, its supertype scopes, and the contained classes selected by a
 * name predicate.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassScope : Annotated, JavaElement {
    val fqName: FqName
    val supertypes: Collection<ClassScope>

    fun classes(nameFilter: (Name) -> Boolean): Collection<JavaClass>
}
