/*
 * Detects toString(), hashCode() and equals(Object) methods declared in classes compiled from
 * source. It checks the containing class first, then the member kind, then the name and
 * parameters.
 */
package descriptors

private fun hasObjectEqualsSignature(method: JavaMethod): Boolean {
    // Any parameter count other than one, or a parameter that is not a ClassType, gives false;
    // equals(String) fails on its fqName.
    val valueParameterType = method.valueParameters.singleOrNull()?.type?.let { it as? ClassType }
        ?: return false
    return valueParameterType.classifier
        ?.let { it as? JavaClass }
        ?.fqName?.asString() == "java.lang.Object"
}

private fun isObjectMethodSignature(method: JavaMethod): Boolean {
    when (method.name.asString()) {
        "toString", "hashCode" -> return method.valueParameters.isEmpty()
        "equals" -> return hasObjectEqualsSignature(method)
    }

    return false
}

fun MemberDescriptor.isObjectMethod(): Boolean =
    containingClass.isFromSource &&
            this is JavaMethod &&
            isObjectMethodSignature(this)
