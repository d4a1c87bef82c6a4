/*
 * Holds an activity-feed target's id, type, title, creation time and vanity token, and lets
 * Android move it between components as a Parcel. writeToParcel and createFromParcel must handle
 * the fields in the same order, or values land in the wrong properties.
 */
package com.zenbelor.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityFeedTarget(
    val id: Int,
    val type: String,
    val title: String,
    val createdAt: String?,
    val vanityToken: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ActivityFeedTarget> {
        override fun createFromParcel(parcel: Parcel): ActivityFeedTarget {
            // Reads fields in the order writeToParcel wrote them; type and title are asserted
            // non-null, so a parcel holding null there throws.
            return ActivityFeedTarget(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActivityFeedTarget?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(type)
        out.writeString(title)
        out.writeString(createdAt)
        out.writeString(vanityToken)
    }
}
