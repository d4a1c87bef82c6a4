package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.x0_2
import kotlin.reflect.jvm.internal.impl.descriptors.y0_2

/**
 * Does not override a, so the y0_2 implementation of a applies here.
 */
object ProtectedStaticVisibility : y0_2("protected_static", true) {
    override fun d(): y0_2 =
        x0_2.g_2

    override fun b(): String = "protected/*protected static*/"

}
