/*
 * Represents an activity feed event that supports both Java serialization and parcelling;
 * parcelling writes the id and type strings, then hands off to the attributes' own writeToParcel.
 */
package com.zenbelor.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ActivityFeedEvent(val id: String?, val type: String?, val attributes: ActivityFeedEventAttributes) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        // The attributes are written inline, not via writeParcelable, so no class name precedes
        // them and the reader must call their creator directly.
        attributes.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ActivityFeedEvent> {
        override fun createFromParcel(source: Parcel): ActivityFeedEvent {
            // Both strings are read before the attributes so the parcel position matches the write
            // order.
            return ActivityFeedEvent(source.readString(),source.readString(), ActivityFeedEventAttributes.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<ActivityFeedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
