/*
 * Describes the item an activity feed event refers to, and passes it between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order, because
 * the parcel holds values by position and has no field names.
 */
package com.zenbelor.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityFeedObject(
        val id: Int?,
        val type: String?,
        val title: String?,
        val createdAt: String?,
        val imageUrl: String?,
        val gridId: Int?,
        val parentId: Int?,
        val vanityToken: String?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityFeedObject> = Creator()
    }

    class Creator : Parcelable.Creator<ActivityFeedObject> {
        override fun createFromParcel(parcel: Parcel): ActivityFeedObject {
            // Each nullable Int is read as a flag and then a value only if the flag is nonzero.
            // For example, a null gridId was written as a single 0, so one int is consumed and the
            // next read lands on parentId's flag. Strings are read directly, since Parcel's string
            // methods carry null themselves.
            return ActivityFeedObject(
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        /**
         * As the Creator contract requires, returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<ActivityFeedObject?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Int is preceded by a 0/1 presence flag
        if(id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(type)
        out.writeString(title)
        out.writeString(createdAt)
        out.writeString(imageUrl)
        if(gridId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(gridId)
        }
        if(parentId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(parentId)
        }
        out.writeString(vanityToken)
    }
}
