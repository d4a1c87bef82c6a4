package descriptors

interface JavaField : MemberDescriptor {
    /** Returns the field's type. */
    val type: TypeWithAnnotations

    /**
     * Returns `true` if this field represents enum entry declaration.
     *
     * @return `true` if enum entry
     */
    val isEnumEntry: Boolean

    /**
     * Neither flag has a default, so every field implementation must supply both.
     */
    val isConst: Boolean
}
