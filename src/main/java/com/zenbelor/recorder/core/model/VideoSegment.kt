/*
 * Describes one video clip: its file, length, rotation, mirroring and three sets of trim points.
 * It is passed between components as a Parcelable. writeToParcel and CREATOR must handle the same
 * fields in the same order, with each TrimPoints written inline as two longs rather than as a
 * separate parcelable. A second comparison ignores rotation and mirroring, so callers can match
 * clips that differ only in how they are displayed.
 */
package com.zenbelor.recorder.core.model

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.camera.internals.render.Rotation
import java.io.File

data class VideoSegment(

    val videoFile: File,

    val durationMs: Long,

    val orientation: Rotation,

    val mirrorX: Boolean = false,

    val mirrorY: Boolean = false,

    val preTranscodeFile: File? = null,

    val trimPoints: TrimPoints = TrimPoints(0, durationMs),
    val lastSetTrimPoints: TrimPoints = trimPoints,
    val fixedTrimPoints: TrimPoints = trimPoints,
    val isSplitClip: Boolean = false
) : Parcelable {

    /**
     * Difference between this comparison method and the equals method is not including rotation
     * and mirror axis flag check.
     */
    fun equalsExceptRotationAndMirror(otherSegment: VideoSegment?): Boolean {
        if (otherSegment == null) {
            return false
        }
        // Full data class equality is checked first as a shortcut; the field check below then also
        // accepts segments that differ only in orientation or mirroring.
        if (this == otherSegment) {
            return true
        }

        return videoFile == otherSegment.videoFile &&
                durationMs == otherSegment.durationMs &&
                preTranscodeFile == otherSegment.preTranscodeFile &&
                trimPoints == otherSegment.trimPoints &&
                lastSetTrimPoints == otherSegment.lastSetTrimPoints &&
                fixedTrimPoints == otherSegment.fixedTrimPoints &&
                isSplitClip == otherSegment.isSplitClip
    }

    /**
     * A segment counts as imported exactly when it keeps a file from before transcoding.
     */
    fun isImported(): Boolean {
        return preTranscodeFile != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(videoFile)
        dest.writeLong(durationMs)
        // Rotation is stored by its enum name, and CREATOR rebuilds it with valueOf, which throws
        // if no constant has that name.
        dest.writeString(orientation.name)
        // Booleans are written as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (mirrorX) 1 else 0)
        dest.writeInt(if (mirrorY) 1 else 0)
        dest.writeSerializable(preTranscodeFile)
        // Each TrimPoints writes its longs straight into this parcel, so CREATOR reads them back
        // through TrimPoints.CREATOR in this order.
        trimPoints.writeToParcel(dest, flags)
        lastSetTrimPoints.writeToParcel(dest, flags)
        fixedTrimPoints.writeToParcel(dest, flags)
        dest.writeInt(if (isSplitClip) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoSegment> = object : Parcelable.Creator<VideoSegment> {
            override fun createFromParcel(source: Parcel): VideoSegment {
                return VideoSegment(
                    videoFile = source.readSerializable() as File,
                    durationMs = source.readLong(),
                    orientation = Rotation.valueOf(source.readString()!!),
                    mirrorX = source.readInt() != 0,
                    mirrorY = source.readInt() != 0,
                    preTranscodeFile = source.readSerializable() as File?,
                    trimPoints = TrimPoints.CREATOR.createFromParcel(source),
                    lastSetTrimPoints = TrimPoints.CREATOR.createFromParcel(source),
                    fixedTrimPoints = TrimPoints.CREATOR.createFromParcel(source),
                    isSplitClip = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<VideoSegment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
