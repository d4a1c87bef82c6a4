/*
 * Groups a portrait and a landscape icon image and parcels them as two consecutive DecorationAsset
 * records.
 */
package com.zenbelor.recorder.core.api.model

import android.os.Parcel
import android.os.Parcelable

data class IconAsset(
    val portrait: DecorationAsset,
    val landscape: DecorationAsset
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Portrait is written first, so the first DecorationAsset that createFromParcel reads
            // becomes portrait and the second becomes landscape; swapping either side swaps them.
            portrait.writeToParcel(this, flags)
            landscape.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IconAsset> {
        override fun createFromParcel(parcel: Parcel): IconAsset {
            return IconAsset(
                DecorationAsset.CREATOR.createFromParcel(parcel),
                DecorationAsset.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IconAsset?> {
            return arrayOfNulls(size)
        }
    }
}
