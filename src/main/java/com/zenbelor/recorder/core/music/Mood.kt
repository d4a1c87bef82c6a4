/*
 * Holds a named mood and its songs, and makes it Parcelable so it can be passed between Android
 * components. writeToParcel writes the id, the name, a song count and then each song inline, and
 * CREATOR reads them back in that exact order, calling Song.CREATOR once for each counted song.
 */
package com.zenbelor.recorder.core.music

import android.os.Parcel
import android.os.Parcelable

data class Mood(
    val id: String,
    val name: String,
    val songs: List<Song>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The count tells createFromParcel how many Song records follow, because the songs are
        // written one by one rather than as a typed list.
        out.writeInt(songs.size)
        for (song in songs) {
            song.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mood> = object : Parcelable.Creator<Mood> {
            override fun createFromParcel(`in`: Parcel): Mood {
                // The non-null assertion throws if this slot holds null, but writeToParcel always
                // writes the non-null id here.
                val id: String = `in`.readString()!!
                val name: String = `in`.readString()!!
                val songsSize: Int = `in`.readInt()
                val songs: MutableList<Song> = ArrayList<Song>(songsSize)
                for (i in 0 until songsSize) {
                    songs.add(Song.CREATOR.createFromParcel(`in`))
                }
                return Mood(id, name, songs)
            }

            override fun newArray(size: Int): Array<Mood?> {
                return arrayOfNulls(size)
            }
        }
    }
}
