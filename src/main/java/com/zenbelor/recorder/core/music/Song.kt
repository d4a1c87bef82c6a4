/*
 * Describes one track, linked to its mood by moodId and to a local File that holds its audio, and
 * makes it Parcelable. isDownloaded checks that file on disk. writeToParcel and CREATOR have to
 * use the same field order, because the Parcel carries no field names. If a field is added to one
 * and not the other, every field after it reads wrong.
 */
package com.zenbelor.recorder.core.music

import android.os.Parcel
import android.os.Parcelable

import java.io.File

data class Song(
    val id: String,
    val name: String,
    val artists: String,
    val audioUrl: String,
    val coverUrl: String,
    val file: File,
    val moodId: String
): Parcelable {
    /**
     * Checks only that the file exists, not its size or its content.
     */
    fun isDownloaded() = file.exists()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(artists)
        out.writeString(audioUrl)
        out.writeString(coverUrl)
        // A File is Serializable, so it travels through Java serialization rather than as a path
        // string, and readSerializable casts it back.
        out.writeSerializable(file)
        out.writeString(moodId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Song> = object : Parcelable.Creator<Song> {
            override fun createFromParcel(`in`: Parcel): Song {
                return Song(
                    id=`in`.readString()!!,
                    name=`in`.readString()!!,
                    artists=`in`.readString()!!,
                    audioUrl=`in`.readString()!!,
                    coverUrl=`in`.readString()!!,
                    file=`in`.readSerializable() as File,
                    moodId=`in`.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Song?> {
                return arrayOfNulls(size)
            }
        }
    }
}
