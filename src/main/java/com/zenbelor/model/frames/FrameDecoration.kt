/*
 * Holds one named, positioned frame decoration with portrait, landscape, selfie and icon assets,
 * and moves it through an Android Parcel. writeToParcel flattens the fields in a fixed order, each
 * asset using its own writer, and Creator reads them back in that same order, so both must change
 * together.
 */
package com.zenbelor.model.frames

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class FrameDecoration(
        @c_2("name")
        val name: String,
        @c_2("position")
        val position: Int,
        @c_2("portrait")
        val portrait: DecorationAsset,
        @c_2("landscape")
        val landscape: DecorationAsset,
        @c_2("selfie")
        val selfie: DecorationAsset,
        @c_2("icons")
        val icon: IconAsset
) : Parcelable {

    /**
     * Unlike the board decoration, a selfie asset sits between landscape and icon, and the reader
     * expects exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(position)
        portrait.writeToParcel(parcel, flags)
        landscape.writeToParcel(parcel, flags)
        selfie.writeToParcel(parcel, flags)
        icon.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FrameDecoration> {

        /**
         * A null name in the parcel makes the !! throw instead of building an instance.
         */
        override fun createFromParcel(parcelIn: Parcel) = FrameDecoration(
                name = parcelIn.readString()!!,
                position = parcelIn.readInt(),
                portrait = DecorationAsset.CREATOR.createFromParcel(parcelIn),
                landscape = DecorationAsset.CREATOR.createFromParcel(parcelIn),
                selfie = DecorationAsset.CREATOR.createFromParcel(parcelIn),
                icon = IconAsset.CREATOR.createFromParcel(parcelIn)
        )

        override fun newArray(size: Int) = arrayOfNulls<FrameDecoration?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrameDecoration> = Creator()
    }
}
