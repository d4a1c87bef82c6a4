/*
 * Holds optional render settings, all null by default, with value equality. DEFAULT is the
 * all-null instance.
 */
package app.lens

import java.util.Arrays

class RenderInfo(
    @JvmField val zoneShape: FloatArray? = null,
    @JvmField val renderOrder: Int? = null,
    @JvmField val chainGroup: Int? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Classes must match exactly, so an instance of a subclass never equals a RenderInfo.
        if (RenderInfo::class.java != other?.javaClass) {
            return false
        }
        other as RenderInfo
        // zoneShape is compared by content; two nulls are equal, while null against an array is
        // not.
        if (!Arrays.equals(zoneShape, other.zoneShape)) {
            return false
        }
        if (renderOrder != other.renderOrder) {
            return false
        }
        return chainGroup == other.chainGroup
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so DEFAULT hashes to (0·31+0)·31+0 = 0.
        var result = zoneShape?.let { Arrays.hashCode(it) } ?: 0
        result = 31 * result + (renderOrder ?: 0)
        result = 31 * result + (chainGroup ?: 0)
        return result
    }

    /**
     * Arrays.toString prints a null zoneShape as "null".
     */
    override fun toString(): String =
        "RenderInfo(zoneShape=" + Arrays.toString(zoneShape) + ", renderOrder=" + renderOrder +
            ", chainGroup=" + chainGroup + ")"

    companion object {
        @JvmField
        val DEFAULT = RenderInfo()
    }
}
