package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

interface Annotated : JavaElement {
    /** List of annotations on this element. */
    val annotations: Collection<JavaClassifier>

    /**
     * AnnotatedType supplies a default lookup that matches on classId.
     */
    fun findAnnotation(fqName: FqName): JavaClassifier?
    val hasAnnotations: Boolean
}
