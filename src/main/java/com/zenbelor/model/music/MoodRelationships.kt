/*
 * Wraps a mood's song list and parcels it by delegating entirely to SongDataList, writing no
 * fields of its own.
 */
package com.zenbelor.model.music

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class MoodRelationships(
    @c_2("songs")
    val songMetaList: SongDataList
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        songMetaList.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoodRelationships> = MoodRelationships.Creator()
    }

    class Creator : Parcelable.Creator<MoodRelationships> {
        override fun createFromParcel(parcel: Parcel): MoodRelationships {
           // Since nothing else was written, the Parcel position here is exactly where
           // SongDataList's data begins.
           return MoodRelationships(SongDataList.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MoodRelationships?> {
            return arrayOfNulls(size)
        }
    }
}
