/*
 * Holds a span of media time in milliseconds and parcels it as two longs, start then end, which
 * the creator reads back in that same order.
 */
package com.zenbelor.camera.core.models.segments

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines a range.
 */
data class PlaybackRange constructor(val startMs: Long = 0, val endMs: Long) : Parcelable {

    /**
     * Start 500 and end 2000 give 1500, and an end before the start gives a negative value.
     */
    val durationMs: Long
        get() = endMs - startMs
    val asRange: ClosedRange<Long>
        get() = startMs..endMs

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(startMs)
        out.writeLong(endMs)
    }

    fun contains(value: Long) = value in startMs..endMs

    class PlaybackRangeCreator : Parcelable.Creator<PlaybackRange> {
        override fun createFromParcel(parcel: Parcel) =
            PlaybackRange(parcel.readLong(), parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<PlaybackRange>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackRange> = PlaybackRangeCreator()
    }
}
