/*
 * Holds one video clip of a project: its asset, raw and trimmed ranges, rotation, mirroring and
 * volume, plus boolean flags kept in the mutable extraData map. Each update method writes a fixed
 * key, and its paired reader returns the stored value, or false if the key was never set. Updates
 * change the map in place, so they show through every copy that shares it.
 */
package com.zenbelor.camera.core.models.telriRenProject

data class VideoMemberData(
    override val id: String,
    override val assetId: String,
    override val bounds: Range, // The bounds of the raw video
    override val implicitRotation: Int = 0,

    override val trimmed: Range, // Trimmed or cropped bounds of the raw video

    override val rotation: Int = 0,

    override val mirrorX: Boolean = false,
    override val mirrorY: Boolean = false,

    override val extraData: HashMap<String, Boolean> = HashMap(),

    override val type: String = TrackType.VIDEO.value,
    override val volume: Double? = 1.0
) : VideoMember {
    /**
     * Any nonzero value counts, so a rotation of 360 reports true.
     */
    fun isRotated() : Boolean {
        return rotation != 0
    }

    fun isMirrored() : Boolean {
        return mirrorX || mirrorY
    }

    fun updateUsesCreateMode(usesCreateMode: Boolean) {
        extraData["usesCreateMode"] = usesCreateMode
    }

    fun usesCreateMode(): Boolean = extraData["usesCreateMode"] ?: false

    fun updateUsesMicMode(usesMicMode: Boolean) {
        extraData["usesMicMode"] = usesMicMode
    }

    fun usesMicMode(): Boolean = extraData["usesMicMode"] ?: false

    fun updateIsScreenRecording(isScreenRecording: Boolean) {
        extraData["isScreenRecording"] = isScreenRecording
    }

    fun isScreenRecording(): Boolean = extraData["isScreenRecording"] ?: false


    fun updateIsNoiseSuppressionEnabled(isNoiseSuppressionEnabled: Boolean) {
        extraData["isNoiseSuppressionEnabled"] = isNoiseSuppressionEnabled
    }

    fun usesNoiseSuppression(): Boolean = extraData["isNoiseSuppressionEnabled"] ?: false

    fun updateIsImported(isImported: Boolean) {
        extraData["isImported"] = isImported
    }

    fun isImported(): Boolean = extraData["isImported"] ?: false

    fun isTrimmed() = bounds != trimmed

    /**
     * Exact comparison, so a null volume or 0.001 is not muted.
     */
    fun isMuted() = volume == 0.0
}
