/*
 * Holds one GIF effect on an effect track as an immutable value. It stores the visible time range,
 * the size as fractions of the parent, and keyframe lists for position, scale, rotation/mirror and
 * z-index. getMutableNextGenEffectProperties makes a timestamp relative to the start of visibility
 * and picks one keyframe from each list. copyData returns an edited copy, and the absolute-size
 * methods scale the fractional size to parent pixels.
 */
package com.zenbelor.camera.nextgen.model

import com.zenbelor.camera.core.models.nextgen.EffectMemberTelemetry
import com.zenbelor.camera.core.models.nextgen.EffectType
import com.zenbelor.camera.core.models.nextgen.MutableNextGenEffectProperties
import com.zenbelor.camera.core.models.telriRenProject.Range
import com.zenbelor.camera.core.models.telriRenProject.TrackType
import org.json.JSONObject

data class GifEffectMemberData(
    override val id: String,
    override val visibility: Range,
    override val assetId: String,
    override val effectType: String = EffectType.GIF.type,
    override val initialWidth: Double,
    override val initialHeight: Double,
    override val positions: List<Position>,
    override val scales: List<Scale>,
    override val rotationAndMirrors: List<RotationAndMirror>,
    override val zIndices: List<Index>,
    override val type: String = TrackType.EFFECT.value,
    override val name: String? = null,
    override val telemetry: EffectMemberTelemetry = EffectMemberTelemetry(),
    override val syncedToVideoMemberId: String? = null,
    override val syncedVisibilityOffsets: Range? = null,
    val startFrameIndex: Int = 0,
    override val additionalInfo: JSONObject? = null,
) : StickerEffectMember {
    override fun getMutableNextGenEffectProperties(
        timeStamp: Long
    ): List<MutableNextGenEffectProperties<*>> {
        // Keyframe times are relative to the start of visibility: startMs 1000 and timeStamp 1500
        // give 500.0.
        val relativeTimeMs = (timeStamp - visibility.startMs).toDouble()
        val mutableProperties = mutableListOf<MutableNextGenEffectProperties<*>>()
        // Each list adds at most one entry, the one at the index floorEntryIndex returns for
        // relativeTimeMs. A null index adds nothing, so the result holds zero to four entries, in
        // the order position, scale, rotation/mirror, z-index.
        positions
            .floorEntryIndex(relativeTimeMs)
            ?.toInt()
            ?.let(positions::get)
            ?.let(mutableProperties::add)

        scales
            .floorEntryIndex(relativeTimeMs)
            ?.toInt()
            ?.let(scales::get)
            ?.let(mutableProperties::add)

        rotationAndMirrors
            .floorEntryIndex(relativeTimeMs)
            ?.toInt()
            ?.let(rotationAndMirrors::get)
            ?.let(mutableProperties::add)

        zIndices
            .floorEntryIndex(relativeTimeMs)
            ?.toInt()
            ?.let(zIndices::get)
            ?.let(mutableProperties::add)

        return mutableProperties
    }

    /**
     * Returns a copy with the given timeline and keyframe values; assetId, the initial sizes,
     * startFrameIndex, name and additionalInfo stay as in this instance.
     */
    override fun copyData(
        id: String,
        syncedToVideoMemberId: String?,
        syncedVisibilityOffsets: Range?,
        positions: List<Position>,
        scales: List<Scale>,
        rotationAndMirrors: List<RotationAndMirror>,
        effectType: String,
        visibility: Range,
        zIndices: List<Index>,
        telemetry: EffectMemberTelemetry
    ): EditableEffectMember = copy(
        visibility = visibility,
        effectType = effectType,
        positions = positions,
        scales = scales,
        rotationAndMirrors = rotationAndMirrors,
        zIndices = zIndices,
        telemetry = telemetry,
        syncedToVideoMemberId = syncedToVideoMemberId,
        syncedVisibilityOffsets = syncedVisibilityOffsets
    )

    /**
     * initialHeight is a fraction of the parent, truncated to whole pixels: 0.25 of 1080 gives
     * 270. The time argument is not used, and width works the same way.
     */
    override fun getAbsoluteHeight(parentHeight: Int, time: Long): Int = (initialHeight * parentHeight).toInt()

    override fun getAbsoluteWidth(parentWidth: Int, time: Long): Int = (initialWidth * parentWidth).toInt()
}
