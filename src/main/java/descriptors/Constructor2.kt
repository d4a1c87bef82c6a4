/*
 * A constructor member that exposes its value parameters as an ordered list.
 */
package descriptors

interface Constructor2 : MemberDescriptor, ParameterHolder {
    val valueParameters: List<ParameterDescriptor>
}
