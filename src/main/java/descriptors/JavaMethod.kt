package descriptors

/**
 * Represents method of a Java class.
 */
interface JavaMethod : MemberDescriptor, ParameterHolder {
    val returnType: TypeWithAnnotations?

    val receiver: Named?

    fun hasExtensionReceiver(): Boolean = receiver != null

    /**
     * isObjectMethod inspects this list's size and its single element's type.
     */
    val valueParameters: List<ParameterDescriptor>
}
