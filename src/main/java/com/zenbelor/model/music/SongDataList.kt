/*
 * Wraps a list of SongData and parcels it as a count followed by each element written in place, so
 * the reader knows how many entries to rebuild.
 */
package com.zenbelor.model.music

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class SongDataList(
    @c_2("data")
    val songData: List<SongData>) : Parcelable {
    private constructor(parcel: Parcel) : this(
        mutableListOf<SongData>().apply {
            // Reads the count first, then that many elements: a count of 3 makes three
            // createFromParcel calls, and a count of 0 yields an empty list.
            repeat(parcel.readInt()) {
                add(SongData.createFromParcel(parcel))
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(songData.size)
        songData.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SongDataList> {
        override fun createFromParcel(parcel: Parcel): SongDataList {
            return SongDataList(parcel)
        }

        override fun newArray(size: Int): Array<SongDataList?> {
            return arrayOfNulls(size)
        }
    }
}
