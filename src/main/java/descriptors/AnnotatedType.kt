/*
 * findAnnotation returns the first annotation whose classId matches fqName; annotations without a
 * classId never match.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

interface AnnotatedType : Annotated {
    override fun findAnnotation(fqName: FqName): JavaClassifier? =
        annotations.firstOrNull { it.classId?.asSingleFqName() == fqName }
}
