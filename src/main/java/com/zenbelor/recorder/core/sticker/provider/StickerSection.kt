/*
 * Describes a sticker section and implements Parcelable by hand. writeToParcel and
 * createFromParcel must keep the same field order: id, name, iconUrl, then a presence flag
 * followed by the optional size. Any change on one side has to be mirrored on the other, or every
 * later read shifts out of step.
 */
package com.zenbelor.recorder.core.sticker.provider

import android.os.Parcel
import android.os.Parcelable

data class StickerSection (
        val id: Int,
        val name: String?,
        val iconUrl: String?,
        val size: Int?
) : Parcelable {
    /**
     * Android looks up this companion, named CREATOR, to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StickerSection> {
        override fun createFromParcel(parcel: Parcel): StickerSection {
            return StickerSection(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
            )
        }

        override fun newArray(size: Int): Array<StickerSection?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(iconUrl)
        // A presence flag precedes the size
        if (size == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(size)
        }
    }
}
