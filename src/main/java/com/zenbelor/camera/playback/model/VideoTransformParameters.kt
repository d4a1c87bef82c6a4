/*
 * Holds the rotation, per-axis scale and mirror flags a player renders with, and writes them to a
 * Parcel and rebuilds them from one by hand.
 */
package com.zenbelor.camera.playback.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  Model that stores the transformation information necessary
 *  for player rendering logic
 */
data class VideoTransformParameters(
    val rotation: Float,
    val scaleX: Float,
    val scaleY: Float,
    val mirrorX: Boolean,
    val mirrorY: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // createFromParcel reads the fields in this same order, so reordering either side puts
        // values in the wrong fields.
        with(out) {
            writeFloat(rotation)
            writeFloat(scaleX)
            writeFloat(scaleY)
            // Booleans are written as ints, 1 or 0, and read back with any nonzero value meaning
            // true.
            writeInt(if (mirrorX) 1 else 0)
            writeInt(if (mirrorY) 1 else 0)
        }
    }

    class ParcelableCreator : Parcelable.Creator<VideoTransformParameters> {
        override fun createFromParcel(parcel: Parcel): VideoTransformParameters {
            return VideoTransformParameters(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<VideoTransformParameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoTransformParameters> = ParcelableCreator()
    }
}
