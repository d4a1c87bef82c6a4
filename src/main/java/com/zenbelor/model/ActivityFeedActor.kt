/*
 * Carries an activity feed actor's id, type, name, creation time and image URL through Android
 * Parcels, with the companion creator reading fields back in exactly the order writeToParcel
 * writes them.
 */
package com.zenbelor.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityFeedActor(val id: Int?, val type: String?, val displayName: String?, val createdAt: String?, val imageUrl: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int has no direct Parcel form, so a 1/0 presence flag goes first: id 42
        // writes 1 then 42, while null writes only 0.
        id?.let { dest.writeInt(1);dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(type)
        dest.writeString(displayName)
        dest.writeString(createdAt)
        dest.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<ActivityFeedActor> {
        override fun createFromParcel(source: Parcel): ActivityFeedActor {
            // Arguments evaluate left to right, so the flag decides whether a second int is
            // consumed before the four strings.
            return ActivityFeedActor(if(source.readInt()==0) null else source.readInt(),source.readString(),source.readString(),source.readString(),source.readString())
        }

        override fun newArray(size: Int): Array<ActivityFeedActor?> {
            return arrayOfNulls(size)
        }
    }

}
