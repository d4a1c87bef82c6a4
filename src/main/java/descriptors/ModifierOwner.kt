package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.y0_2

interface ModifierOwner : JavaElement {
    /** Visibility of this element. */
    val visibility: y0_2

    /**
     * Returns `true` if this element has 'abstract' modifier.
     */
    val isAbstract: Boolean

    /**
     * Returns `true` if this element has 'static' modifier.
     */
    val isStatic: Boolean

    /**
     * Like the other modifier flags, isFinal has no default.
     */
    val isFinal: Boolean
}
