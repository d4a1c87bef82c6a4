package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.x0_2
import kotlin.reflect.jvm.internal.impl.descriptors.y0_2

object ProtectedAndPackageVisibility : y0_2(
    "protected_and_package",
    true
) {
    override fun a(visibility: y0_2): Int? = when {
        this == visibility -> 0
        // Checked before x0_2.b, so x0_2.b_2 always yields null even if x0_2.b would accept it.
        visibility === x0_2.b_2 -> null
        x0_2.b(visibility) -> 1
        else -> -1
    }

    override fun d(): y0_2 = x0_2.g_2

    override fun b(): String = "protected/*protected and package*/"
}
