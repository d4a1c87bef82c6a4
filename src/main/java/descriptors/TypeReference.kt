/*
 * A named element that may point to an annotated type.
 */
package descriptors

interface TypeReference : Named {
    val typeRef: TypeWithAnnotations?
}
