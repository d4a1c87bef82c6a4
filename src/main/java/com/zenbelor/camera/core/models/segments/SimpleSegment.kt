/*
 * Pairs a media URI with its ranges and an extras bundle that can flag the segment as silent, and
 * parcels those four values in a fixed order that its creator reads back the same way.
 */
package com.zenbelor.camera.core.models.segments

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class SimpleSegment constructor(
    override val uri: Uri,
    override val maxRange: PlaybackRange,
    override val playbackRange: PlaybackRange = maxRange,
    override val additionalInfo: Bundle? = null) : Segment {

    /**
     * Builds a new bundle holding only the flag, so any other extras on this segment are dropped
     * from the copy.
     */
    fun copyWithSilence(isSilence: Boolean): SimpleSegment {
        val info = Bundle()
        info.putBoolean(IS_SILENCE, isSilence)

        return copy(additionalInfo = info)
    }

    fun isSilence(): Boolean {
        // A missing bundle or a missing key both read as false.
        return additionalInfo?.getBoolean(IS_SILENCE) ?: false
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        maxRange.writeToParcel(out, flags)
        playbackRange.writeToParcel(out, flags)
        out.writeBundle(additionalInfo)
    }

    class SimpleSegmentCreator : Parcelable.Creator<SimpleSegment> {
        override fun createFromParcel(parcel: Parcel) =
            SimpleSegment(
                parcel.readParcelable(SimpleSegment::class.java.classLoader)!!,
                PlaybackRange.CREATOR.createFromParcel(parcel),
                PlaybackRange.CREATOR.createFromParcel(parcel),
                parcel.readBundle(SimpleSegment::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<SimpleSegment>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleSegment> = SimpleSegmentCreator()

        const val IS_SILENCE = "isSilence"
    }
}
