/*
 * Holds a clip's start and end times in milliseconds and parcels them as two longs, written and
 * read back in the same order.
 */
package com.zenbelor.recorder.core.model

import android.os.Parcel
import android.os.Parcelable

data class TrimPoints(
    val startMs: Long,
    val endMs: Long
) : Parcelable {

    /**
     * Nothing checks that end follows start; for example, start 2000 and end 5000 give 3000, while
     * reversed points give a negative value.
     */
    val duration: Long
        get() = endMs - startMs

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startMs)
        dest.writeLong(endMs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrimPoints> = object : Parcelable.Creator<TrimPoints> {
            override fun createFromParcel(source: Parcel): TrimPoints {
                // Reads start then end, matching writeToParcel; swapping either side would swap
                // the two fields.
                return TrimPoints(
                    startMs = source.readLong(),
                    endMs = source.readLong()
                )
            }

            override fun newArray(size: Int): Array<TrimPoints?> {
                return arrayOfNulls(size)
            }
        }
    }
}
