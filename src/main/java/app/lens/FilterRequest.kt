/*
 * Holds the settings for one lens request as a value object, with equality, hashing and printing
 * overridden so the two byte-array payloads are handled by content rather than by array identity.
 */
package app.lens

import com.belrorix.camerakit.internal.AccessMode
import com.belrorix.camerakit.internal.ApiLevel

data class FilterRequest(
    val id: LensId,
    val contentUri: LensUri,
    val isContentArchive: Boolean,
    val apiLevel: ApiLevel,
    val publicApiUserDataAccess: AccessMode,
    val watermark: Boolean,
    val async: Boolean,
    val launchData: ByteArray?,
    val serializedData: ByteArray?,
    val renderInfo: RenderInfo
) {

    /**
     * Requests are equal only when every field matches, with arrays compared element by element;
     * two null arrays count as equal, but a null array and an empty one do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterRequest

        if (id != other.id) return false
        if (contentUri != other.contentUri) return false
        if (isContentArchive != other.isContentArchive) return false
        if (apiLevel != other.apiLevel) return false
        if (publicApiUserDataAccess != other.publicApiUserDataAccess) return false
        if (watermark != other.watermark) return false
        if (async != other.async) return false
        if (!launchData.contentEquals(other.launchData)) return false
        if (!serializedData.contentEquals(other.serializedData)) return false

        return renderInfo == other.renderInfo
    }

    /**
     * Fields are combined in the same order as in equals with multiplier 31, arrays hashed by
     * content and null arrays as 0, so equal requests always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contentUri.hashCode()
        result = 31 * result + isContentArchive.hashCode()
        result = 31 * result + apiLevel.hashCode()
        result = 31 * result + publicApiUserDataAccess.hashCode()
        result = 31 * result + watermark.hashCode()
        result = 31 * result + async.hashCode()
        result = 31 * result + (launchData?.contentHashCode() ?: 0)
        result = 31 * result + (serializedData?.contentHashCode() ?: 0)
        result = 31 * result + renderInfo.hashCode()
        return result
    }

    /**
     * Array fields print their elements, e.g. launchData=[1, 2], and a null array prints as null.
     */
    override fun toString(): String =
        "FilterRequest(id=$id, contentUri=$contentUri, isContentArchive=$isContentArchive, apiLevel=$apiLevel" +
            ", publicApiUserDataAccess=$publicApiUserDataAccess, watermark=$watermark, async=$async, launchData=" +
            "${launchData.contentToString()}, serializedData=${serializedData.contentToString()}, renderInfo=$renderInfo)"
}
