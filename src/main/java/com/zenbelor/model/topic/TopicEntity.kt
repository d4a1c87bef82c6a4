/*
 * Holds one topic's settings, counts and cache timestamps as an immutable record, and flattens it
 * into an Android Parcel and rebuilds it from one. The derived properties merge paired flags and
 * counts into single values. writeToParcel writes every field in one fixed sequence: booleans
 * become 0/1 ints, and nullable composite or count fields get a presence int first. CREATOR reads
 * the same sequence back, so any added or reordered field must change both sides at the same
 * position.
 */
package com.zenbelor.model.topic

import android.os.Parcel
import android.os.Parcelable
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.CachableItem
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.Link
import java.util.ArrayList
import java.util.Date
import org.threeten.bp.Instant

/**
 * lastInsertionTime defaults to the moment of construction. userId follows the defaulted
 * parameters and has no default, so callers must pass it by name or supply every earlier argument.
 */
data class TopicEntity(
    val id: Long,
    val updatedAt: Date?,
    val title: String?,
    val focus: TopicFocus?,
    val gridId: Long,
    val gridName: String?,
    val allowTextComments: Boolean,
    val allowComments: Boolean,
    val vanityToken: String?,
    val responseLength: Long,

    val cameraEssentials: Boolean,
    val cameraExpressions: Boolean,
    val videoEdits: Boolean,
    val allowStickyNotes: Boolean,
    val text: String?,
    val accessControl: AccessControlType?,
    val allowLinks: Boolean,
    val allowTitles: Boolean,
    val isLocked: Boolean,
    val emailRequired: Boolean,
    val isModerated: Boolean,
    val guestModeVanityToken: String?,
    val respondableInGuestMode: Boolean,
    val allowViews: Boolean,
    val allowLikes: Boolean,
    val viewCount: Int,
    val externalLink: String?,
    val links: List<Link>?,
    val startDate: Date?,
    val scheduleTopicStartAt: Date?,
    val recentResponses: List<TopicRecentResponse>?,
    val tip: String?,
    val lang: String?,
    val position: Int,
    val zenbelorImageUrl: ZenbelorImageUrl?,
    val active: Boolean,
    val allResponseCount: Int?,
    val responseCount: Int,
    val allCommentCount: Int?,
    val commentCount: Int,
    val featured: Boolean,

    override val lastAccessTime: Instant? = null,
    override val lastInsertionTime: Instant = Instant.now(),

    val topicCreatorName: String? = null,
    val topicCreatorImage: ZenbelorImageUrl? = null,
    val userId: Long
) : CachableItem, Parcelable {
    // True when either flag is set; for example, allowComments false and allowTextComments true
    // gives true.
    val commentsEnabled: Boolean
        get() = allowComments || allowTextComments
    // Uses allCommentCount whenever it is non-null, even if it is 0; only a null falls back to
    // commentCount. For example, null and 4 gives 4, while 0 and 4 gives 0.
    val totalCommentCount: Int
        get() = allCommentCount ?: commentCount
    val totalResponseCount: Int
        get() = allResponseCount ?: responseCount

    // Both strings must match exactly, with the same case and wording, or the result is false.
    fun isGeneral() =
        title == "General" && text == "A space to share anything with your group!"

    // A null or empty guest token gives false.
    fun isInGuestMode() = !guestModeVanityToken.isNullOrEmpty()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeSerializable(updatedAt)
        out.writeString(title)
        out.writeSerializable(focus)
        out.writeLong(gridId)
        out.writeString(gridName)
        // Each boolean is written as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (allowTextComments) 1 else 0)
        out.writeInt(if (allowComments) 1 else 0)
        out.writeString(vanityToken)
        out.writeLong(responseLength)
        out.writeInt(if (cameraEssentials) 1 else 0)
        out.writeInt(if (cameraExpressions) 1 else 0)
        out.writeInt(if (videoEdits) 1 else 0)
        out.writeInt(if (allowStickyNotes) 1 else 0)
        out.writeString(text)
        // A presence marker comes first, then the enum constant's name. The reader rebuilds it
        // with valueOf, so a renamed constant would fail to read back.
        accessControl?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run { out.writeInt(0) }
        out.writeInt(if (allowLinks) 1 else 0)
        out.writeInt(if (allowTitles) 1 else 0)
        out.writeInt(if (isLocked) 1 else 0)
        out.writeInt(if (emailRequired) 1 else 0)
        out.writeInt(if (isModerated) 1 else 0)
        out.writeString(guestModeVanityToken)
        out.writeInt(if (respondableInGuestMode) 1 else 0)
        out.writeInt(if (allowViews) 1 else 0)
        out.writeInt(if (allowLikes) 1 else 0)
        out.writeInt(viewCount)
        out.writeString(externalLink)
        // A null list writes only 0. An empty list writes 1 then 0, so it reads back as an empty
        // list, not null.
        links?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (link in it) {
                out.writeSerializable(link)
            }
        } ?: run { out.writeInt(0) }
        out.writeSerializable(startDate)
        out.writeSerializable(scheduleTopicStartAt)
        recentResponses?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (response in it) {
                // Each response writes its own fields inline, so the reader must use
                // TopicRecentResponse.CREATOR to consume exactly what it wrote.
                response.writeToParcel(out, flags)
            }
        } ?: run { out.writeInt(0) }
        out.writeString(tip)
        out.writeString(lang)
        out.writeInt(position)
        zenbelorImageUrl?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run { out.writeInt(0) }
        out.writeInt(if (active) 1 else 0)
        // Nullable ints are written as a presence marker followed by the value, which keeps null
        // distinct from 0.
        allResponseCount?.let {
            out.writeInt(1)
            out.writeInt(allResponseCount)
        } ?: run { out.writeInt(0) }
        out.writeInt(responseCount)
        allCommentCount?.let {
            out.writeInt(1)
            out.writeInt(allCommentCount)
        } ?: run { out.writeInt(0) }
        out.writeInt(commentCount)
        out.writeInt(if (featured) 1 else 0)
        // lastAccessTime may be null. lastInsertionTime is never null, and the reader casts it to
        // a non-null Instant.
        out.writeSerializable(lastAccessTime)
        out.writeSerializable(lastInsertionTime)
        out.writeString(topicCreatorName)
        topicCreatorImage?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run { out.writeInt(0) }
        out.writeLong(userId)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so Android's Parcelable lookup finds the static CREATOR field
    // on TopicEntity.
    companion object CREATOR : Parcelable.Creator<TopicEntity> {
        /**
         * Arguments are positional, so they must follow the constructor's declaration order. The
         * cache timestamps are passed explicitly, so lastInsertionTime keeps its written value
         * instead of the construction-time default.
         */
        override fun createFromParcel(parcel: Parcel): TopicEntity {
            // Reads fields in the same order writeToParcel writes them
            return TopicEntity(
                parcel.readLong(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readSerializable() as TopicFocus?,
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { AccessControlType.valueOf(parcel.readString()!!) },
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
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The range reads the count once when it is built. For example, a written 1, 3
                    // reads the marker, then the count 3, then three serialized Links.
                    ArrayList<Link>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(parcel.readSerializable() as Link)
                        }
                    }
                },
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Same layout as links: a marker, a count, then that many responses, each read
                    // through its own CREATOR.
                    ArrayList<TopicRecentResponse>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(TopicRecentResponse.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { ZenbelorImageUrl.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Instant?,
                parcel.readSerializable() as Instant,
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { ZenbelorImageUrl.CREATOR.createFromParcel(parcel) },
                parcel.readLong()
            )
        }

        /**
         * Android uses this to allocate arrays of the requested size; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TopicEntity?> {
            return arrayOfNulls(size)
        }
    }
}
