/*
 * Holds a song's name, artist, optional update time and audio and cover addresses, and lets it
 * travel inside an Android Parcel. writeToParcel and the private Parcel constructor must handle
 * the five fields in the same order, and CREATOR is what Android calls to rebuild an instance.
 */
package com.zenbelor.model.music

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName as c_2

data class SongAttributes (
    val name: String,
    val artist: String,
    @c_2("updated_at") val updatedAt: Date?,
    @c_2("audio_url") val audioUrl: String,
    @c_2("cover_url") val coverUrl: String): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; each !! throws
     * NullPointerException if a string comes back null, while updatedAt alone may be null.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        artist = parcel.readString()!!,
        updatedAt = parcel.readSerializable() as Date?,
        audioUrl = parcel.readString()!!,
        coverUrl = parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(artist)
        parcel.writeSerializable(updatedAt)
        parcel.writeString(audioUrl)
        parcel.writeString(coverUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SongAttributes> {
        override fun createFromParcel(parcel: Parcel): SongAttributes {
            return SongAttributes(parcel)
        }

        override fun newArray(size: Int): Array<SongAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
