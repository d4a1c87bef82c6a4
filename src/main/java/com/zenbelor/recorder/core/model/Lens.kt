/*
 * Describes a lens by id and group, with an optional name and URIs, and makes it Parcelable so it
 * can pass between Android components. The parcel holds five strings, and the reader takes them
 * back in the same order the writer put them in.
 */
package com.zenbelor.recorder.core.model

import android.os.Parcel
import android.os.Parcelable

data class Lens(
        val id: String,
        val groupId: String,
        val name: String?,
        val uri: String?,
        val previewUri: String?
) : Parcelable {

    /**
     * Write order is id, groupId, name, uri, previewUri, and createFromParcel reads in that same
     * order, so change both together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(groupId)
        out.writeString(name)
        out.writeString(uri)
        out.writeString(previewUri)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Lens> {
            // Each readString call takes the next field in write order, so the positional
            // arguments map to id through previewUri.
            override fun createFromParcel(parcel: Parcel): Lens {
                return Lens(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Lens?> {
                return arrayOfNulls(size)
            }
        }
    }

}
