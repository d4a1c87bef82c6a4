/*
 * A type with a nullability flag and an optional abbreviated form.
 */
package descriptors

interface TypeProjection : TypeWithAnnotations {
    val isNullable: Boolean

    val abbreviation: TypeWithAnnotations?
}
