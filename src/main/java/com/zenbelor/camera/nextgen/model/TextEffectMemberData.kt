/*
 * Holds one text effect on the timeline: shared transform tracks plus text-specific keyframe
 * lists, each keyed by time relative to the visibility start. Absolute time becomes relative time
 * by subtracting visibility.startMs, and then each list's floor lookup picks the keyframe in
 * force. Size keyframes give pixel dimensions by scaling the parent's size, and copyData rebuilds
 * the member with new shared fields while keeping the text tracks.
 */
package com.zenbelor.camera.nextgen.model

import com.zenbelor.camera.core.models.nextgen.EffectMemberTelemetry
import com.zenbelor.camera.core.models.nextgen.EffectType
import com.zenbelor.camera.core.models.nextgen.MutableNextGenEffectProperties
import com.zenbelor.camera.core.models.telriRenProject.Range
import com.zenbelor.camera.core.models.telriRenProject.TrackType

import org.json.JSONObject

/**
 * Defaults mark the member as a text effect on an effect track.
 */
data class TextEffectMemberData(
    override val id: String,
    override val effectType: String = EffectType.TEXT.type,
    override val visibility: Range,
    override val zIndices: List<Index>,
    override val type: String = TrackType.EFFECT.value,
    override val positions: List<Position>,
    override val scales: List<Scale>,
    override val rotationAndMirrors: List<RotationAndMirror>,
    override val syncedToVideoMemberId: String? = null,
    override val syncedVisibilityOffsets: Range? = null,
    override val telemetry: EffectMemberTelemetry = EffectMemberTelemetry(),
    val textArray: List<Text>,
    val bgColorArray: List<BgColor>,
    val outlineColorArray: List<OutlineColor>,
    val textColorArray: List<TextColor>,
    val fontStyleArray: List<FontStyle>,
    val textAlignmentArray: List<TextAlignment>,
    val sizeArray: List<Size>,
    val fontSizeArray: List<FontSize>,
    override val additionalInfo: JSONObject? = null,
) : EditableEffectMember {
    override fun getAbsoluteHeight(parentHeight: Int, absoluteTime: Long): Int {
        // Example: absoluteTime 1500 with startMs 1000 gives relativeTime 500.0, the key used for
        // the lookup.
        val relativeTime = absoluteTime - visibility.startMs.toDouble()
        // The chosen Size height is scaled by parentHeight, e.g. 0.25 × 800 = 200; toInt
        // truncates, and a null index yields 0.
        return sizeArray.floorEntryIndexOrDefault(relativeTime = relativeTime)
            ?.let { (sizeArray[it].height * parentHeight).toInt() }
            ?: 0 //defaulting to 0 height
    }

    override fun getAbsoluteWidth(parentWidth: Int, absoluteTime: Long): Int {
        val relativeTime = absoluteTime - visibility.startMs.toDouble()
        // Same lookup as the height, with width scaled by parentWidth; a null index yields 0.
        return sizeArray.floorEntryIndexOrDefault(relativeTime = relativeTime)
            ?.let { (sizeArray[it].width * parentWidth).toInt() }
            ?: 0 //defaulting to 0 width
    }

    override fun getMutableNextGenEffectProperties(timeStamp: Long): List<MutableNextGenEffectProperties<*>> {
        val relativeTime = timeStamp - visibility.startMs.toDouble()
        // Collects at most one keyframe per track in a fixed order: transform tracks first, then
        // text tracks, with size last; a track whose lookup returns null adds nothing, so the list
        // may be shorter.
        return buildList {
            positions.floorEntryIndex(relativeTime = relativeTime)?.let {
                add(positions[it])
            }
            scales.floorEntryIndex(relativeTime = relativeTime)?.let { add(scales[it]) }
            rotationAndMirrors.floorEntryIndex(relativeTime = relativeTime)?.let {
                add(rotationAndMirrors[it])
            }
            zIndices.floorEntryIndex(relativeTime = relativeTime)?.let { add(zIndices[it]) }

            textArray.floorEntryIndex(relativeTime = relativeTime)?.let { add(textArray[it]) }
            bgColorArray.floorEntryIndex(relativeTime = relativeTime)
                ?.let { add(bgColorArray[it]) }
            outlineColorArray.floorEntryIndex(relativeTime = relativeTime)
                ?.let { add(outlineColorArray[it]) }
            // Text color and font style use the OrDefault lookup, unlike the neighbouring tracks.
            textColorArray.floorEntryIndexOrDefault(relativeTime = relativeTime)
                ?.let { add(textColorArray[it]) }
            fontStyleArray.floorEntryIndexOrDefault(relativeTime = relativeTime)
                ?.let { add(fontStyleArray[it]) }
            textAlignmentArray.floorEntryIndex(relativeTime = relativeTime)
                ?.let { add(textAlignmentArray[it]) }
            // Size here goes through floorEntryIndex, not the OrDefault lookup that
            // getAbsoluteHeight and getAbsoluteWidth use.
            sizeArray.floorEntryIndex(relativeTime = relativeTime)?.let { add(sizeArray[it]) }
        }
    }

    /**
     * Data class copy keeps the text arrays, type and additionalInfo from this instance; only the
     * passed shared fields change.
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
        telemetry: EffectMemberTelemetry,
    ): EditableEffectMember = copy(
        id = id,
        effectType = effectType,
        visibility = visibility,
        zIndices = zIndices,
        positions = positions,
        scales = scales,
        rotationAndMirrors = rotationAndMirrors,
        syncedToVideoMemberId = syncedToVideoMemberId,
        syncedVisibilityOffsets = syncedVisibilityOffsets,
        telemetry = telemetry
    )
}
