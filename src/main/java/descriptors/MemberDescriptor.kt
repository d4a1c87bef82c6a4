package descriptors

/**
 * Represents things declared in classes, i.e. methods, fields and constructors.
 */
interface MemberDescriptor : NamedMember, Annotated, ModifierOwner {
    /** Containing class. */
    val containingClass: JavaClass
}
