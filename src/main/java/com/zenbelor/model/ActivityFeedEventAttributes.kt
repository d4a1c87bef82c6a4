/*
 * Holds the attributes of one activity feed event and turns its raw string fields into typed
 * enums. The companion's three parsers map raw strings to ActivityFeedEventType,
 * ActivityFeedSubEventType and ActivityFeedType, and the instance getters pass the stored type,
 * subType and feedType through them. Parceling runs through writeToParcel and
 * Creator.createFromParcel, which must handle the fields in exactly the same order because a
 * parcel stores values by position. The actor is optional and flagged, while the object and target
 * are always written in full by their own writeToParcel. Booleans travel as ints.
 */
package com.zenbelor.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Locale
import com.google.gson.annotations.SerializedName as c_2

data class ActivityFeedEventAttributes(
        val summary: String?,
        val href: String?,
        val type: String?,
        val subType: String?,
        val actor: ActivityFeedActor?,
        @c_2("object") val activityFeedObject: ActivityFeedObject,
        val target: ActivityFeedTarget,
        val createdAt: String?,
        val viewedAt: String?,
        val viewed: Boolean,
        val currentUserRole: String?,
        val responseCreator: Boolean,
        val feedType: String?
): Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityFeedEventAttributes> = Creator()

        /**
         * Unknown or null strings yield null rather than a default, so callers must handle a
         * missing type. "response_like_created" maps to RESPONSE_LIKED, whose name differs from
         * the wire string. REQUEST_TO_JOIN_AUTO_APPROVED and DEFAULT are never produced here.
         */
        fun getTypeFromString(raw: String?): ActivityFeedEventType? {
            return when(raw) {
                "video_response_created" -> ActivityFeedEventType.VIDEO_RESPONSE_CREATED
                "text_comment_created" -> ActivityFeedEventType.TEXT_COMMENT_CREATED
                "video_comment_created" -> ActivityFeedEventType.VIDEO_COMMENT_CREATED
                "group_topic_added" -> ActivityFeedEventType.GROUP_TOPIC_ADDED
                "request_to_join_created" -> ActivityFeedEventType.REQUEST_TO_JOIN_CREATED
                "request_to_join_approved" -> ActivityFeedEventType.REQUEST_TO_JOIN_APPROVED
                "invitation_created" -> ActivityFeedEventType.INVITATION_CREATED
                "invitation_accepted" -> ActivityFeedEventType.INVITATION_ACCEPTED
                "response_like_created" -> ActivityFeedEventType.RESPONSE_LIKED
                "video_reply_created" -> ActivityFeedEventType.VIDEO_REPLY_CREATED
                "text_reply_created" -> ActivityFeedEventType.TEXT_REPLY_CREATED
                else -> null
            }
        }

        /**
         * Matches against each entry's own stringValue. Any other input, null included, falls back
         * to GENERAL, so the result is never null.
         */
        fun getSubTypeFromString(raw: String?): ActivityFeedSubEventType {
            return when(raw) {
                ActivityFeedSubEventType.MODERATION_AWAITING_APPROVAL.stringValue -> ActivityFeedSubEventType.MODERATION_AWAITING_APPROVAL
                ActivityFeedSubEventType.MODERATION_APPROVED.stringValue -> ActivityFeedSubEventType.MODERATION_APPROVED
                else -> ActivityFeedSubEventType.GENERAL
            }
        }

        /**
         * Only the reminder value is recognised. For example, null or "abc" both give
         * GENERAL_ACTIVITY_FEED.
         */
        fun getFeedTypeFromString(raw: String?): ActivityFeedType {
            return when(raw) {
                ActivityFeedType.REMINDER_ACTIVITY_FEED.stringValue -> ActivityFeedType.REMINDER_ACTIVITY_FEED
                else -> ActivityFeedType.GENERAL_ACTIVITY_FEED
            }
        }
    }

    class Creator : Parcelable.Creator<ActivityFeedEventAttributes> {
        override fun createFromParcel(parcel: Parcel): ActivityFeedEventAttributes {
            // Reads the fields in the order writeToParcel wrote them; reordering either side
            // shifts every later field. The actor is read only when its flag int is nonzero, and
            // any nonzero int decodes as true for the two booleans.
            return ActivityFeedEventAttributes(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else ActivityFeedActor.CREATOR.createFromParcel(parcel),
                    ActivityFeedObject.CREATOR.createFromParcel(parcel),
                    ActivityFeedTarget.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ActivityFeedEventAttributes?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The nested object's createdAt is checked, not this event's own createdAt.
     */
    fun isNewEvent(): Boolean {
        return !viewed && activityFeedObject.createdAt != null
    }

    fun getCurrentUserMembershipRole(): MembershipRole {
        // Locale.ROOT keeps the case mapping locale-independent, so "owner" matches OWNER on any
        // device locale. A null role stays null here.
        val uppercaseRole = currentUserRole?.toUpperCase(Locale.ROOT)
        if (uppercaseRole == MembershipRole.OWNER.name) {
            return MembershipRole.OWNER
        }

        if (uppercaseRole == MembershipRole.CO_OWNER.name) {
            return MembershipRole.CO_OWNER
        }

        // Any unrecognised role, including null or an empty string, counts as MEMBER.
        return MembershipRole.MEMBER
    }

    fun getFeedActivityType(): ActivityFeedType {
        return getFeedTypeFromString(feedType)
    }

    fun getSubEventType(): ActivityFeedSubEventType {
        return getSubTypeFromString(subType)
    }

    fun getEventType(): ActivityFeedEventType? {
        return getTypeFromString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(summary)
        out.writeString(href)
        out.writeString(type)
        out.writeString(subType)
        // A leading 0/1 flag marks whether the optional actor follows
        if(actor == null) out.writeInt(0) else {
            out.writeInt(1)
            actor.writeToParcel(out, flags)
        }
        // Object and target are non-null and get no presence flag, matching the unconditional
        // reads in createFromParcel.
        activityFeedObject.writeToParcel(out, flags)
        target.writeToParcel(out, flags)
        out.writeString(createdAt)
        out.writeString(viewedAt)
        // Written as 1 or 0.
        out.writeInt(if(this.viewed) 1 else 0)
        out.writeString(currentUserRole)
        out.writeInt(if(this.responseCreator) 1 else 0)
        out.writeString(feedType)
    }

}
