package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.x0_2
import kotlin.reflect.jvm.internal.impl.descriptors.y0_2

object PackageVisibility : y0_2("package", false) {
    /**
     * Returns 0 for itself, 1 when x0_2.b accepts the argument, otherwise -1.
     */
    override fun a(visibility: y0_2): Int? = when {
        this === visibility -> 0
        x0_2.b(visibility) -> 1
        else -> -1
    }

    override fun d(): y0_2 = x0_2.g_2

    override fun b(): String = "public/*package*/"
}
