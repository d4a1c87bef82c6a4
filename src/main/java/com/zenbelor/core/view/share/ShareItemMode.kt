/*
 * Parcels the share mode by its constant name, and CREATOR turns that string back into the same
 * constant with valueOf.
 */
package com.zenbelor.core.view.share

import android.os.Parcel
import android.os.Parcelable

/**
 * Represent the possible modes of a sharable item.
 */
enum class ShareItemMode : Parcelable {
    GROUP, TOPIC;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareItemMode> = object : Parcelable.Creator<ShareItemMode> {
            // valueOf throws IllegalArgumentException for a name that matches no constant, so
            // renaming GROUP or TOPIC breaks reading such parcels.
            override fun createFromParcel(parcel: Parcel): ShareItemMode =
                ShareItemMode.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ShareItemMode?> = arrayOfNulls(size)
        }
    }
}
