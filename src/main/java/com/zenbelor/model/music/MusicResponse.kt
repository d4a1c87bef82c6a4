/*
 * Bundles moods and their songs into one Parcelable response. Each list is written as a count
 * followed by its items, moods first, and Creator reads each count back to know how many items to
 * rebuild; an empty list writes just 0.
 */
package com.zenbelor.model.music

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class MusicResponse(
    @c_2("data")
    val moods: List<MoodAsset>,

    @c_2("included")
    val songs: List<SongAsset>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(moods.size)
            moods.forEach { it.writeToParcel(this, flags) }
            writeInt(songs.size)
            songs.forEach{ it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicResponse> = MusicResponse.Creator()
    }

    class Creator : Parcelable.Creator<MusicResponse> {

        override fun createFromParcel(parcel: Parcel): MusicResponse {
            // The count written by writeToParcel bounds the loop: 0 skips it, and 2 reads two
            // MoodAsset records.
            val moodLength = parcel.readInt()
            val moods = ArrayList<MoodAsset>(moodLength)
            for(i in 0 until moodLength){
                moods.add(MoodAsset.CREATOR.createFromParcel(parcel))
            }
            // The song count follows the last mood record, so all moods must be consumed first.
            val songLength = parcel.readInt()
            val songs = ArrayList<SongAsset>(songLength)
            for(i in 0 until songLength){
                songs.add(SongAsset.CREATOR.createFromParcel(parcel))
            }
            return MusicResponse(moods, songs)
        }

        override fun newArray(size: Int): Array<MusicResponse?> {
            return arrayOfNulls(size)
        }

    }
}
