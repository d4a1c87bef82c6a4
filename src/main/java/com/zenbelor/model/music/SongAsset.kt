/*
 * Parcels a song by writing its id and then letting SongAttributes append its fields; Creator
 * reads the id first and hands the remaining data to SongAttributes.CREATOR.
 */
package com.zenbelor.model.music

import android.os.Parcel
import android.os.Parcelable

data class SongAsset(
    val id: String,
    val attributes: SongAttributes
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(id)
            attributes.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<SongAsset>{
        override fun createFromParcel(parcel: Parcel): SongAsset {
            return SongAsset(parcel.readString(), SongAttributes.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SongAsset?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        /**
         * Parcel lookup finds this static field, and MusicResponse's Creator also calls it
         * directly for each song.
         */
        @JvmField val CREATOR: Parcelable.Creator<SongAsset> = SongAsset.Creator()
    }
}
