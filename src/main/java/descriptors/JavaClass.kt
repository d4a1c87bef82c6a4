package descriptors

import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface JavaClass : Classifier, ModifierOwner, ParameterHolder {
    /** Returns a list of this class's methods. */
    val methods: Collection<JavaMethod>

    /** Returns a list of this class's fields. */
    val fields: Collection<JavaField>

    /** Returns a list of this class's constructors. */
    val constructors: Collection<Constructor2>

    /**
     * Returns names of inner and nested classes of this class.
     */
    val nestedClassNames: Collection<Name>

    /**
     * Returns a reference to an outer class.
     */
    val outerClass: JavaClass?

    /** Returns `true` if this class is an interface. */
    val isInterface: Boolean

    /** Returns `true` if this class is an annotation. */
    val isAnnotation: Boolean

    /** Returns `true` if this class is an enum one. */
    val isEnum: Boolean

    /** Returns `true` if this class is a record. */
    val isRecord: Boolean

    /** Returns `true` if this class is a sealed class. */
    val isSealed: Boolean

    val superTypes: Collection<ClassType>
    /**
     * isObjectMethod reads isFromSource on the containing class, so this flag gates that check for
     * every member.
     */
    val allSuperTypes: Collection<ClassType>

    /** Returns `true` if the class is compiled from source code. */
    val isFromSource: Boolean

    /**
     * originKind may be null, so callers must handle a missing origin kind.
     */
    val originKind: LightClassOriginKind?

    val fqName: FqName?

    fun methodsRaw(): Collection<RawMethod>
}
