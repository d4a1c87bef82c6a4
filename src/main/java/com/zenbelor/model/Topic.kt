/*
 * Holds one topic record as Gson fills it from JSON, where the SerializedName annotations map
 * differently named keys onto fields, and lets it travel as both a Serializable and a Parcelable.
 * writeToParcel and CREATOR.createFromParcel form a pair that must stay in lockstep: every field
 * is written and read in constructor order. Nullable values other than plain strings get an int
 * presence flag before the value. The total counts prefer the all-variants and fall back to the
 * plain counts when those are absent.
 */
package com.zenbelor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Topic(
        val id: Long,
        val updatedAt: Date,
        val title: String = "",
        val focus: TopicFocus,
        val gridId: Long,
        val allowTextReplies: Boolean,
        val allowReplies: Boolean,
        val vanityToken: String,
        private val responseCount: Int,
        val responseLength: Long,
        val videoStyles: Boolean,
        val selfieStyles: Boolean,
        val cameraEssentials: Boolean,
        val cameraExpressions: Boolean,
        val videoEdits: Boolean,
        val allowStickyNotes: Boolean,
        val text: String,
        val accessControl: AccessControlType?,
        @SerializedName("links_allowed") val allowLinks: Boolean,
        @SerializedName("titles") val allowTitles: Boolean,
        @SerializedName("locked") val isLocked: Boolean,
        val emailRequired: Boolean,
        @SerializedName("moderated") val isModerated: Boolean,
        val guestModeVanityToken: String?,
        val respondableInGuestMode: Boolean,
        val allowViews : Boolean,
        val allowLikes : Boolean,
        private val replyCount: Int,
        val viewCount: Int,
        val externalLink: String?,
        @SerializedName("integrations") val links : List<Link>?,
        val startDate: Date,
        val tip: String?,
        val lang: String?,
        val position: Int,
        private val allResponseCount: Int?,
        private val allReplyCount: Int?
) : Serializable, Parcelable {

    /**
     * Uses allReplyCount when present, so allReplyCount=9 with replyCount=4 gives 9, while
     * allReplyCount=null gives 4.
     */
    val totalReplyCount: Int get() {
        return allReplyCount ?: replyCount
    }

    /**
     * Same fallback as totalReplyCount: allResponseCount=null with responseCount=7 yields 7.
     */
    val totalResponseCount: Int get() {
        return allResponseCount ?: responseCount
    }
    /**
     * Both null and "" count as not in guest mode; only a non-empty token turns it on.
     */
    fun isInGuestMode() = !guestModeVanityToken.isNullOrEmpty()

    companion object {
        // JvmField makes CREATOR a real static field, which Android's Parcelable lookup requires.
        @JvmField
        val CREATOR = object : Parcelable.Creator<Topic> {
            // Each read must match the type and position of the corresponding write in
            // writeToParcel, or later fields are decoded from the wrong bytes. Booleans come back
            // as any nonzero int, and the non-null strings use !!, so a null there throws.
            override fun createFromParcel(source: Parcel): Topic = Topic(
                    source.readLong(),
                    source.readSerializable() as Date,
                    source.readString()!!,
                    source.readSerializable() as TopicFocus,
                    source.readLong(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readInt(),
                    source.readLong(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString()!!,
                    when (source.readInt() != 0) {
                        // A flag of 1 is followed by the enum constant name; valueOf throws if
                        // that name is not a constant of AccessControlType.
                        true -> AccessControlType.valueOf(source.readString()!!)
                        false -> null
                    },
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt(),
                    source.readString(),

                    when (source.readInt()) {
                        // A flag of 0 restores null, so a null list and an empty list stay
                        // distinct: 1,0 gives an empty list.
                        0 -> null
                        else -> ArrayList<Link>().apply {
                            // The count is read once when the range is built. For example, 1,2
                            // followed by two Link objects rebuilds a two-element list.
                            for (i in 0 until source.readInt()) {
                                add(source.readSerializable() as Link)
                            }
                        }
                    },
                    source.readSerializable() as Date,
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    when (source.readInt() != 0) {
                        // The flag-then-value pair is read for allResponseCount before
                        // allReplyCount, matching the write order.
                        true -> source.readInt()
                        false -> null
                    },
                    when (source.readInt() != 0) {
                        true -> source.readInt()
                        false -> null
                    }
            )

            // Supplies typed arrays that the Parcel framework fills when unparcelling lists of
            // topics.
            override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The field order here defines the parcel layout, so any added or reordered field must change
     * createFromParcel the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeSerializable(updatedAt)
        dest.writeString(title)
        dest.writeSerializable(focus)
        dest.writeLong(gridId)
        // Booleans are stored as 1 or 0 ints.
        dest.writeInt((if (allowTextReplies) 1 else 0))
        dest.writeInt((if (allowReplies) 1 else 0))
        dest.writeString(vanityToken)
        dest.writeInt(responseCount)
        dest.writeLong(responseLength)
        dest.writeInt((if (videoStyles) 1 else 0))
        dest.writeInt((if (selfieStyles) 1 else 0))
        dest.writeInt((if (cameraEssentials) 1 else 0))
        dest.writeInt((if (cameraExpressions) 1 else 0))
        dest.writeInt((if (videoEdits) 1 else 0))
        dest.writeInt((if (allowStickyNotes) 1 else 0))
        dest.writeString(text)
        // Writes 0 for null; otherwise writes 1 followed by the enum name, which survives
        // parcelling as text.
        if (accessControl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(accessControl.name)
        }
        dest.writeInt((if (allowLinks) 1 else 0))
        dest.writeInt((if (allowTitles) 1 else 0))
        dest.writeInt((if (isLocked) 1 else 0))
        dest.writeInt((if (emailRequired) 1 else 0))
        dest.writeInt((if (isModerated) 1 else 0))
        // writeString accepts null and readString returns it, so this nullable string needs no
        // flag.
        dest.writeString(guestModeVanityToken)
        dest.writeInt((if (respondableInGuestMode) 1 else 0))
        dest.writeInt((if (allowViews) 1 else 0))
        dest.writeInt((if (allowLikes) 1 else 0))
        dest.writeInt(replyCount)
        dest.writeInt(viewCount)
        dest.writeString(externalLink)
        // Writes a presence flag, then the size, then each Link serialized in list order.
        if (links == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            links.forEach {
                dest.writeSerializable(it)
            }
        }
        dest.writeSerializable(startDate)
        dest.writeString(tip)
        dest.writeString(lang)
        dest.writeInt(position)
        // These two optional counts use the same 0 or 1 flag scheme, so a missing value restores
        // as null and the fallback getters still work.
        if (allResponseCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(allResponseCount)
        }
        if (allReplyCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(allReplyCount)
        }
    }
}
