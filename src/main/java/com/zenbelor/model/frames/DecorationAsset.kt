/*
 * Describes one image asset by an optional svg, a required png, a width and a height, and writes
 * and reads it through a Parcel in the order svg, png, width, height.
 */
package com.zenbelor.model.frames

import android.os.Parcel
import android.os.Parcelable

data class DecorationAsset(
        val svg: String? = null,
        val png: String,
        val width: Int,
        val height: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(svg)
        parcel.writeString(png)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DecorationAsset> {

        /**
         * svg may come back null, but a null png makes the !! throw, matching the constructor's
         * nullability.
         */
        override fun createFromParcel(parcelIn: Parcel) = DecorationAsset(
            svg = parcelIn.readString(),
            png = parcelIn.readString()!!,
            width = parcelIn.readInt(),
            height = parcelIn.readInt()
       )
        override fun newArray(size: Int) = arrayOfNulls<DecorationAsset?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecorationAsset> = Creator()
    }
}
