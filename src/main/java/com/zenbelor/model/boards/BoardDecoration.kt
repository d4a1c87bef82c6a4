/*
 * Holds one named, positioned board decoration with portrait, landscape and icon assets, and moves
 * it through an Android Parcel. writeToParcel flattens the fields in a fixed order, each asset
 * using its own writer, and Creator reads them back in that same order, so both must change
 * together.
 */
package com.zenbelor.model.boards

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.model.frames.DecorationAsset
import com.zenbelor.model.frames.IconAsset
import com.google.gson.annotations.SerializedName as c_2

data class BoardDecoration(
        @c_2("name")
        val name: String,
        @c_2("position")
        val position: Int,
        @c_2("portrait")
        val portrait: DecorationAsset,
        @c_2("landscape")
        val landscape: DecorationAsset,
        @c_2("icons")
        val icon: IconAsset
) : Parcelable {

    /**
     * Parcels hold no field names, so createFromParcel relies only on this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(position)
        portrait.writeToParcel(parcel, flags)
        landscape.writeToParcel(parcel, flags)
        icon.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BoardDecoration> {

        /**
         * If the parcel holds a null string for name, the !! throws rather than building an
         * instance.
         */
        override fun createFromParcel(parcelIn: Parcel) = BoardDecoration(
                name = parcelIn.readString()!!,
                position = parcelIn.readInt(),
                portrait = DecorationAsset.CREATOR.createFromParcel(parcelIn),
                landscape = DecorationAsset.CREATOR.createFromParcel(parcelIn),
                icon = IconAsset.CREATOR.createFromParcel(parcelIn)
        )

        override fun newArray(size: Int) = arrayOfNulls<BoardDecoration?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardDecoration> = Creator()
    }
}
