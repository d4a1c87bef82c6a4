/*
 * Pairs a lens id with a restored byte payload and compares the bytes by content. Arrays use
 * identity for equality by default.
 */
package app.lens

public class RestoredResult(val id: LensId, val data: ByteArray) : PersistenceResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != this.javaClass) {
            return false
        }
        if (this.id != (other as RestoredResult).id) return false
        // Two results with identical bytes in separate arrays are equal here.
        if (!this.data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        // contentHashCode matches contentEquals, so equal results hash alike.
        result = 31 * result + this.data.contentHashCode()
        return result
    }

    /**
     * Prints every byte, so large payloads give long strings.
     */
    override fun toString(): String = "Restored(id=" + this.id + ", data=" + this.data.contentToString() + ")"
}
