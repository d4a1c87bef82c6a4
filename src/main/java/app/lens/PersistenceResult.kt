package app.lens

data class PersistenceResult internal constructor(val id: LensId, val data: ByteArray) {

    /**
     * Data is compared by content, since ByteArray equality in a plain data class is by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersistenceResult

        if (id != other.id) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * Content-based hash kept consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }

    override fun toString(): String = "Result(id=$id, data=${data.contentToString()})"
}
