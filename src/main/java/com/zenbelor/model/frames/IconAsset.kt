/*
 * Pairs a portrait and a landscape decoration asset and parcels them by delegating to each asset's
 * own writer and creator, portrait first.
 */
package com.zenbelor.model.frames

import android.os.Parcel
import android.os.Parcelable

data class IconAsset(
        val portrait: DecorationAsset,
        val landscape: DecorationAsset
) : Parcelable {

    /**
     * Nothing marks where the icon's data starts, so readers must call this creator right after
     * the preceding fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        portrait.writeToParcel(parcel, flags)
        landscape.writeToParcel(parcel, flags)
    }
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<IconAsset> {

        override fun createFromParcel(parcelIn: Parcel) = IconAsset(
                portrait = DecorationAsset.CREATOR.createFromParcel(parcelIn),
                landscape = DecorationAsset.CREATOR.createFromParcel(parcelIn)
        )

        override fun newArray(size: Int) = arrayOfNulls<IconAsset?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconAsset> = Creator()
    }
}
