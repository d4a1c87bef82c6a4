package descriptors

/**
 * hasObjectEqualsSignature reaches a JavaClass through classifier to compare its fqName.
 */
interface ClassType : TypeWithAnnotations {
    val descriptorName: String

    val internalName: String

    /**
     * Classifier which is referenced from the type.
     */
    val classifier: Classifier?

    val isRaw: Boolean

    /** List of type arguments. */
    val arguments: List<TypeWithAnnotations>
}
