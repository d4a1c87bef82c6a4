/*
 * Describes a lens as five string fields plus a LensType and flattens it into an Android Parcel
 * and back. writeToParcel writes the strings in declaration order and then the type, and
 * LensCreator reads them in exactly that order, so the two must change together.
 */
package com.zenbelor.camera.core.lens

import android.os.Parcel
import android.os.Parcelable

data class Lens(
    val id: String,
    val groupId: String,
    val name: String?,
    val uri: String?,
    val previewUri: String?,
    val lensType: LensType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(groupId)
        out.writeString(name)
        out.writeString(uri)
        out.writeString(previewUri)
        out.writeParcelable(lensType, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lens> = LensCreator()
    }

    class LensCreator() : Parcelable.Creator<Lens> {
        override fun newArray(size: Int): Array<Lens?> {
            return arrayOfNulls(size)
        }

        /**
         * The type is read with this class's class loader so that the CREATOR of the recorded
         * LensType class can be located.
         */
        override fun createFromParcel(source: Parcel): Lens {
            return Lens(
                id = source.readString(),
                groupId = source.readString(),
                name = source.readString(),
                uri = source.readString(),
                previewUri = source.readString(),
                lensType = source.readParcelable(Lens::class.java.classLoader)
            )
        }
    }
}
