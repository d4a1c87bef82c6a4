/*
 * Describes one request for a lens: the target URI, the body bytes, the method, the content type
 * and the metadata. @JvmField exposes every property as a field to Java callers. Equality, hashing
 * and printing all treat the body by content.
 */
package app.lens

class UriRequest2(
    @JvmField val id: LensId,
    @JvmField val uri: String,
    @JvmField val data: ByteArray,
    @JvmField val method: String,
    @JvmField val contentType: String,
    @JvmField val metadata: Map<String, String>) {

    /**
     * Only the id, uri and contentType have getter methods. The body, method and metadata are
     * reachable only through their fields.
     */
    fun getContentType(): String {
        return this.contentType
    }

    fun getId(): LensId {
        return this.id
    }

    fun getUri(): String {
        return this.uri
    }

    /**
     * All six properties must match for two requests to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != this.javaClass) {
            return false
        }
        other as UriRequest2
        if (this.id != other.id) {
            return false
        }
        if (this.uri != other.uri) {
            return false
        }
        // The body is compared by content, so copies of the same bytes are equal.
        if (!this.data.contentEquals(other.data)) {
            return false
        }
        if (this.method != other.method) {
            return false
        }
        if (this.contentType != other.contentType) {
            return false
        }
        // Map equality compares entries, so the insertion order of the metadata does not matter.
        return this.metadata == other.metadata
    }

    /**
     * Uses the same six properties and the body's content hash, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.uri.hashCode()
        // Hashing the content, not the array reference, keeps equal bodies at the same hash.
        result = 31 * result + this.data.contentHashCode()
        result = 31 * result + this.method.hashCode()
        result = 31 * result + this.contentType.hashCode()
        result = 31 * result + this.metadata.hashCode()
        return result
    }

    override fun toString(): String {
        // The whole body is written out, byte by byte.
        return "Request(id=" + this.id + ", uri=" + this.uri + ", data=" + this.data.contentToString() + ", method=" + this.method + ", contentType=" + this.contentType + ", metadata=" + this.metadata + ")"
    }
}
