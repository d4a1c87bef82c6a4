/*
 * Defines a fixed set of Android notification channels, each a singleton object holding string
 * resource ids for its channel id, name and description, plus an importance level. Calling
 * initialize with a Context turns those resources into strings, registers the channel with the
 * system NotificationManager and then marks that object as initialized. The flag lives on each
 * singleton in memory, so it is tracked per channel and starts false again in a new process.
 */
package com.zenbelor.model.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.zenbelor.model.R

/**
 * The private constructor limits channels to the objects nested below; id holds a string resource
 * id, and the actual channel id string is only looked up when initialize runs.
 */
sealed class NotifChannel private constructor(
    val id: Int,
    val name: Int,
    val descriptionMessage: Int,
    val importance: Int = NotificationManager.IMPORTANCE_DEFAULT

) {
    object NotificationLiked: NotifChannel(
        id = R.string.notif_response_liked_id,
        name = R.string.notif_response_liked_name,
        descriptionMessage = R.string.notif_response_liked_description
    )

    object GroupTopicAdded: NotifChannel(
        id = R.string.notif_group_topic_added_id,
        name = R.string.notif_group_topic_added_name,
        descriptionMessage = R.string.notif_group_topic_added_description
    )

    object VideoResponseCreated: NotifChannel(
        id = R.string.notif_video_response_created_id,
        name = R.string.notif_video_response_created_name,
        descriptionMessage = R.string.notif_video_response_created_description
    )

    object CommentCreated: NotifChannel(
        id = R.string.notif_comment_created_id,
        name = R.string.notif_comment_created_name,
        descriptionMessage = R.string.notif_comment_created_description
    )

    object ReplyCreated: NotifChannel(
        id = R.string.notif_reply_created_id,
        name = R.string.notif_reply_created_name,
        descriptionMessage = R.string.notif_reply_created_description
    )

    object InvitationCreated: NotifChannel(
        id = R.string.notif_invitation_created_id,
        name = R.string.notif_invitation_created_name,
        descriptionMessage = R.string.notif_invitation_created_description
    )

    object InvitationAccepted: NotifChannel(
        id = R.string.notif_invitation_accepted_id,
        name = R.string.notif_invitation_accepted_name,
        descriptionMessage = R.string.notif_invitation_accepted_description
    )

    object RequestToJoinCreated: NotifChannel(
        id = R.string.notif_request_to_join_created_id,
        name = R.string.notif_request_to_join_created_name,
        descriptionMessage = R.string.notif_request_to_join_created_description
    )

    object RequestToJoinApproved: NotifChannel(
        id = R.string.notif_request_to_join_approved_id,
        name = R.string.notif_request_to_join_approved_name,
        descriptionMessage = R.string.notif_request_to_join_approved_description
    )

    object Upload: NotifChannel(
        id = R.string.notif_upload_id,
        name = R.string.notif_upload_name,
        descriptionMessage = R.string.notif_upload_desc
    )

    /**
     * Set only by initialize; callers can read it to skip registering again, though initialize
     * itself does not check it before running.
     */
    var isInitialized = false
        private set

    fun initialize(context: Context) {
        // Because the channel id comes from a resource string, calling initialize again
        // re-registers under the same id, and createNotificationChannel does not create a
        // duplicate channel for an id that already exists.
        val notificationChannel = NotificationChannel(
            context.getString(id),
            context.getString(name),
            importance
        )

        val description = context.getString(descriptionMessage)

        notificationChannel.apply {
            this.description = description
        }

        val notificationManager =
            context.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(notificationChannel)

        isInitialized = true
    }
}
