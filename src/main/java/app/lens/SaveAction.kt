/*
 * Equality, hashing and toString all use the byte contents of data, so two actions with the same
 * id and equal bytes held in separate arrays are equal.
 */
package app.lens

/**
 * Action that saves [data] under the given lens [id].
 */
class SaveAction(
  val id: LensId,
  val data: ByteArray
) : BaseSession() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as SaveAction
    if (id != other.id) return false
    if (!data.contentEquals(other.data)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + data.contentHashCode()
    return result
  }

  override fun toString(): String = "Save(id=$id, data=${data.contentToString()})"
}
