/*
 * Lists the activity feed event kinds. Each kind is paired with a push notification title string
 * resource and an optional notification channel. Entries declared without arguments get the
 * default title and a null channel.
 */
package com.zenbelor.model

import com.zenbelor.model.notifications.NotifChannel

enum class ActivityFeedEventType(val title: Int = R.string.push_title_default, val channel: NotifChannel? = null) {
    VIDEO_RESPONSE_CREATED(R.string.push_title_video_response_created, NotifChannel.VideoResponseCreated),
    /**
     * Text and video comments share the CommentCreated channel but have distinct titles.
     */
    TEXT_COMMENT_CREATED(R.string.push_title_text_comment_created, NotifChannel.CommentCreated),
    VIDEO_COMMENT_CREATED(R.string.push_title_video_comment_created, NotifChannel.CommentCreated),
    GROUP_TOPIC_ADDED(R.string.push_title_group_topic_added, NotifChannel.GroupTopicAdded),
    REQUEST_TO_JOIN_CREATED(R.string.push_title_request_to_join_created, NotifChannel.RequestToJoinCreated),
    REQUEST_TO_JOIN_APPROVED(R.string.push_title_request_to_join_approved, NotifChannel.RequestToJoinApproved),
    INVITATION_CREATED(R.string.push_title_invitation_created, NotifChannel.InvitationCreated),
    INVITATION_ACCEPTED(R.string.push_title_invitation_accepted, NotifChannel.InvitationAccepted),
    RESPONSE_LIKED(R.string.push_title_response_liked, NotifChannel.NotificationLiked),
    /**
     * Both reply kinds share one title and the ReplyCreated channel, so these properties can't
     * tell them apart.
     */
    TEXT_REPLY_CREATED(R.string.push_title_reply_created, NotifChannel.ReplyCreated),
    VIDEO_REPLY_CREATED(R.string.push_title_reply_created, NotifChannel.ReplyCreated),
    /**
     * getTypeFromString never returns this entry or DEFAULT, and both have a null channel.
     */
    REQUEST_TO_JOIN_AUTO_APPROVED(),
    DEFAULT()
}
