/*
 * A type that carries the fully expanded type it stands for.
 */
package descriptors

interface AbbreviatedType : TypeWithAnnotations {
    val expandedType: TypeWithAnnotations
}
