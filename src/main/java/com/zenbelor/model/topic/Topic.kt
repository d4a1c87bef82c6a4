/*
 * Models a topic decoded from JSON and lets it travel between Android components as a Parcel. The
 * constructor properties hold the raw values. A few read-only properties derive display flags and
 * counts from them. writeToParcel writes every constructor property in declaration order, and
 * CREATOR.createFromParcel reads them back positionally in that same order, so adding, removing or
 * reordering a property means changing both places together. Booleans become 1/0 ints, while
 * dates, focus and links go through Java serialization. Recent responses use their own Parcelable
 * format.
 */
package com.zenbelor.model.topic

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.ImageSize
import com.zenbelor.model.Link
import json.JsonName
import java.io.Serializable
import java.util.ArrayList
import java.util.Date

/**
 * Properties annotated with JsonName take their value from the named JSON key. When the
 * constructor is not given them, title defaults to an empty string and userId to -1.
 */
data class Topic(
    val id: Long,
    val updatedAt: Date?,
    val title: String = "",
    val focus: TopicFocus?,
    val gridId: Long,
    val grid_name: String? = null,
    @field:JsonName("allow_text_replies")
    val allowTextComments: Boolean,
    @field:JsonName("allow_replies")
    val allowComments: Boolean,
    val vanityToken: String?,
    val responseCount: Int,
    val responseLength: Long,
    val videoStyles: Boolean,
    val selfieStyles: Boolean,
    val cameraEssentials: Boolean,
    val cameraExpressions: Boolean,
    val videoEdits: Boolean,
    val allowStickyNotes: Boolean,
    val text: String?,
    val accessControl: AccessControlType?,
    @field:JsonName("links_allowed")
    val allowLinks: Boolean,
    @field:JsonName("titles")
    val allowTitles: Boolean,
    @field:JsonName("locked")
    val isLocked: Boolean,
    val emailRequired: Boolean,
    @field:JsonName("moderated")
    val isModerated: Boolean,
    val guestModeVanityToken: String?,
    val respondableInGuestMode: Boolean,
    val allowViews: Boolean,
    val allowLikes: Boolean,
    @field:JsonName("reply_count")
    val commentCount: Int,
    val viewCount: Int,
    val externalLink: String?,
    @field:JsonName("integrations")
    val links: List<Link>?,
    val startDate: Date?,
    val startAt: Date?,
    val recentResponses: List<TopicRecentResponse>?,
    val tip: String?,
    val lang: String?,
    val position: Int,
    val imageUrl: String?,
    val allResponseCount: Int?,
    @field:JsonName("all_reply_count")
    val allCommentCount: Int?,
    val active: Boolean,
    val featured: Boolean,
    val userId: Long = -1L
) : Serializable, Parcelable {

    // This is stored once at construction, not recomputed. It needs an exact, case-sensitive match
    // of both title and text, so any wording change yields false.
    val isGeneral = title == "General" && text == "A space to share anything with your group!"
    // This is false only when both flags are false.
    val commentsEnabled: Boolean
        get() = allowComments || allowTextComments
    // A null token and an empty token both count as not being in guest mode.
    val isInGuestMode: Boolean
        get() = !guestModeVanityToken.isNullOrEmpty()
    // A new small-size image URL wrapper is built on every access, and a null imageUrl is passed
    // through as is.
    val thumbnailUrl: ZenbelorImageUrl
        get() = ZenbelorImageUrl(imageUrl, ImageSize.SMALL)
    // The fallback applies only when allCommentCount is null. For example, null with commentCount
    // 5 gives 5, but 0 gives 0.
    val totalCommentCount: Int
        get() = allCommentCount ?: commentCount
    // This uses the same fallback rule as totalCommentCount, here between allResponseCount and
    // responseCount.
    val totalResponseCount: Int
        get() = allResponseCount ?: responseCount

    // Nullable enums, lists and counts are written behind a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, i: Int) {
        // Each write here is paired by position with a read in createFromParcel, so a missing or
        // extra write shifts every later value.
        out.writeLong(id)
        out.writeSerializable(updatedAt)
        out.writeString(title)
        out.writeSerializable(focus)
        out.writeLong(gridId)
        out.writeString(grid_name)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (allowTextComments) 1 else 0)
        out.writeInt(if (allowComments) 1 else 0)
        out.writeString(vanityToken)
        out.writeInt(responseCount)
        out.writeLong(responseLength)
        out.writeInt(if (videoStyles) 1 else 0)
        out.writeInt(if (selfieStyles) 1 else 0)
        out.writeInt(if (cameraEssentials) 1 else 0)
        out.writeInt(if (cameraExpressions) 1 else 0)
        out.writeInt(if (videoEdits) 1 else 0)
        out.writeInt(if (allowStickyNotes) 1 else 0)
        out.writeString(text)
        if (accessControl == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum travels by constant name and is restored with valueOf, which throws if the
            // name matches no constant.
            out.writeString(accessControl.name)
        }
        out.writeInt(if (allowLinks) 1 else 0)
        out.writeInt(if (allowTitles) 1 else 0)
        out.writeInt(if (isLocked) 1 else 0)
        out.writeInt(if (emailRequired) 1 else 0)
        out.writeInt(if (isModerated) 1 else 0)
        out.writeString(guestModeVanityToken)
        out.writeInt(if (respondableInGuestMode) 1 else 0)
        out.writeInt(if (allowViews) 1 else 0)
        out.writeInt(if (allowLikes) 1 else 0)
        out.writeInt(commentCount)
        out.writeInt(viewCount)
        out.writeString(externalLink)
        if (links == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the elements so the reader loops exactly that many times. For
            // example, two links write 1, 2, then two serialized links.
            out.writeInt(links.size)
            links.forEach { link -> out.writeSerializable(link) }
        }
        out.writeSerializable(startDate)
        out.writeSerializable(startAt)
        if (recentResponses == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(recentResponses.size)
            // Each response writes itself inline, and the reader rebuilds it with
            // TopicRecentResponse.CREATOR, so both formats must stay in step.
            recentResponses.forEach { response -> response.writeToParcel(out, i) }
        }
        out.writeString(tip)
        out.writeString(lang)
        out.writeInt(position)
        out.writeString(imageUrl)
        if (allResponseCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The flag keeps null distinct from zero. Null writes just 0, while 7 writes 1 then 7.
            out.writeInt(allResponseCount)
        }
        if (allCommentCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(allCommentCount)
        }
        out.writeInt(if (active) 1 else 0)
        out.writeInt(if (featured) 1 else 0)
        out.writeLong(userId)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents() = 0

    // Android finds the creator through a static field named CREATOR, which naming the companion
    // object provides.
    companion object CREATOR : Parcelable.Creator<Topic> {
        /**
         * Reads mirror writeToParcel one for one. The links list is filled with untyped
         * serializables and then cast unchecked to List<Link>, so a wrong element type would only
         * surface when an element is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = Topic(
            parcel.readLong(),
            parcel.readSerializable() as Date?,
            parcel.readString()!!,
            parcel.readSerializable() as TopicFocus?,
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else AccessControlType.valueOf(parcel.readString()!!) },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Serializable?>(size).apply { repeat(size) { add(parcel.readSerializable()) } } as List<Link> },
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<TopicRecentResponse>(size).apply { repeat(size) { add(TopicRecentResponse.CREATOR.createFromParcel(parcel)) } } },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong()
        )

        /**
         * This returns an array of the requested size whose slots are all null.
         */
        override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
    }
}
