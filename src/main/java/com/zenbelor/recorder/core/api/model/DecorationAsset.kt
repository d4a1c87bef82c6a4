/*
 * Describes one image asset as an optional svg string, a required png string, and integer width
 * and height. It is written to and read from a Parcel field by field.
 */
package com.zenbelor.recorder.core.api.model

import android.os.Parcel
import android.os.Parcelable

data class DecorationAsset(
    val svg: String? = null,
    val png: String,
    val width: Int,
    val height: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(svg)
            writeString(png)
            writeInt(width)
            writeInt(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DecorationAsset> {
        override fun createFromParcel(parcel: Parcel): DecorationAsset {
            // svg may come back null, but a null png makes the !! throw. Width is read before
            // height, matching the write order.
            return DecorationAsset(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DecorationAsset?> {
            return arrayOfNulls(size)
        }
    }

}
