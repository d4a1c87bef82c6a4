/*
 * Joins type descriptions with AnnotatedType's default annotation lookup by fully qualified name.
 */
package descriptors

interface TypeWithAnnotations : AnnotatedType
