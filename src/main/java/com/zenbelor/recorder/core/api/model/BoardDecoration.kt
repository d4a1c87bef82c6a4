/*
 * Carries one board decoration, made of a name and position with portrait, landscape and icon
 * assets. It flattens itself to a Parcel by writing each field in a fixed sequence, and
 * createFromParcel reads the fields back in that same sequence.
 */
package com.zenbelor.recorder.core.api.model

import android.os.Parcel
import android.os.Parcelable

data class BoardDecoration(
    val name: String,
    val position: Int,
    val portrait: DecorationAsset,
    val landscape: DecorationAsset,
    val icons: IconAsset
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeInt(position)
            portrait.writeToParcel(this, flags)
            landscape.writeToParcel(this, flags)
            icons.writeToParcel(this, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoardDecoration> {
        override fun createFromParcel(parcel: Parcel): BoardDecoration {
            // Each nested asset is read by its own creator in the order writeToParcel wrote it. A
            // null name read back makes the !! throw.
            return BoardDecoration(
                parcel.readString()!!,
                parcel.readInt(),
                DecorationAsset.CREATOR.createFromParcel(parcel),
                DecorationAsset.CREATOR.createFromParcel(parcel),
                IconAsset.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BoardDecoration?> {
            return arrayOfNulls(size)
        }
    }
}
