/*
 * Carries one frame decoration, shaped like a board decoration but with an extra selfie asset. It
 * flattens to a Parcel as the name, the position, three decoration assets and an icon asset.
 */
package com.zenbelor.recorder.core.api.model

import android.os.Parcel
import android.os.Parcelable

data class FrameDecoration(
    val name: String,
    val position: Int,
    val portrait: DecorationAsset,
    val landscape: DecorationAsset,
    val selfie: DecorationAsset,
    val icons: IconAsset
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeInt(position)
            portrait.writeToParcel(this, flags)
            landscape.writeToParcel(this, flags)
            // selfie sits between landscape and icons, so createFromParcel must read the third
            // DecorationAsset before the IconAsset.
            selfie.writeToParcel(this, flags)
            icons.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FrameDecoration> {
        override fun createFromParcel(parcel: Parcel): FrameDecoration {
            // Each nested creator consumes only what its writeToParcel produced, so reordering
            // either side misaligns every later field.
            return FrameDecoration(
                parcel.readString()!!,
                parcel.readInt(),
                DecorationAsset.CREATOR.createFromParcel(parcel),
                DecorationAsset.CREATOR.createFromParcel(parcel),
                DecorationAsset.CREATOR.createFromParcel(parcel),
                IconAsset.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FrameDecoration?> {
            return arrayOfNulls(size)
        }
    }
}
