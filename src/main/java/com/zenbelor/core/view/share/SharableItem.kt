/*
 * Carries what a share screen needs to share a group or a topic, and flattens it into an Android
 * Parcel so it can be passed between screens. writeToParcel and the companion CREATOR must handle
 * fields in exactly the same order. The mode goes first through ShareItemMode's own parcel
 * methods, then the group id behind a presence flag, then the four strings, the admin flag as an
 * int, and last the owner as a Serializable.
 */
package com.zenbelor.core.view.share

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.model.GridOwner

/**
 * Represent an item that can be shared.
 */
data class SharableItem(

    /**
     * The sharable item mode which depicts if the item is a group or a topic.
     */
    val shareItemMode: ShareItemMode,

    /**
     * The group id.
     */
    val groupId: Long? = null,

    /**
     * The name of the group.
     */
    val groupName: String,

    /**
     * The image associated with the group.
     */
    val groupImage: String? = null,

    /**
     * The name of the topic.
     */
    val topicName: String? = null,

    /**
     * The url associated with the item.
     */
    val linkUrl: String? = null,

    /**
     * If the user is an admin or not.
     */
    val isAdmin: Boolean = false,

    /**
     * The grid owner of the group.
     */
    val gridOwner: GridOwner
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        shareItemMode.writeToParcel(out, flags)

        // Parcel has no nullable long, so a 0/1 int flag comes first and the reader checks it
        // before reading the long: null writes only 0, while 42 writes 1 then 42.
        if (groupId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(groupId)
        }

        out.writeString(groupName)
        out.writeString(groupImage)
        out.writeString(topicName)
        out.writeString(linkUrl)
        // The reader treats any nonzero int as true.
        out.writeInt(if (isAdmin) 1 else 0)
        // Written as a Serializable, so reading yields a newly deserialized GridOwner that is cast
        // back.
        out.writeSerializable(gridOwner)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharableItem> = object : Parcelable.Creator<SharableItem> {
            // Reads in write order; the not-null assertion matches groupName being non-nullable.
            override fun createFromParcel(parcel: Parcel): SharableItem =
                SharableItem(
                    ShareItemMode.CREATOR.createFromParcel(parcel),
                    // A leading 0 marks a missing group id.
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as GridOwner
                )

            // Parcelable.Creator needs this to build arrays of the given size, filled with nulls.
            override fun newArray(size: Int): Array<SharableItem?> = arrayOfNulls(size)
        }
    }
}
