/*
 * Pairs a song id with its type string and makes the pair Parcelable; the private constructor
 * reads id then type, matching the order writeToParcel uses.
 */
package com.zenbelor.model.music

import android.os.Parcel
import android.os.Parcelable

data class SongData(
    val id: String,
    val type: String
): Parcelable {
    private constructor(parcel: Parcel): this(
        id = parcel.readString()!!,
        type = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SongData>{
        override fun createFromParcel(parcel: Parcel): SongData{
            // SongDataList also calls this directly to read each of its elements in sequence from
            // a shared parcel.
            return SongData(parcel = parcel)
        }

        override fun newArray(size: Int): Array<SongData?>{
            return arrayOfNulls(size)
        }
    }
}
