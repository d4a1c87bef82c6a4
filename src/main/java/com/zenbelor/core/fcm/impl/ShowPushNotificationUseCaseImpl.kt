/*
 * Turns an incoming push data map into a system notification. handleMessage reads the map's string
 * fields, logs and tracks receipt, resolves the event type and copies the map into a Bundle. It
 * then asks buildNotificationText for the body, which picks a localized template through the three
 * select helpers. Finally it loads optional images, adds approve and review actions for join
 * requests, and hands everything to showNotification, which wraps NotificationHelper.
 * zenbelorAnalytics must be assigned before the first handleMessage call, and the media flag is
 * kept current by an observer registered from init.
 */
package com.zenbelor.core.fcm.impl

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.zenbelor.core.Drawables
import com.zenbelor.core.R
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.toImageRequest
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.model.ActivityFeedEventAttributes
import com.zenbelor.model.ActivityFeedEventType
import com.zenbelor.model.ActivityFeedSubEventType
import com.zenbelor.model.ActivityFeedType
import com.zenbelor.model.Flag
import com.zenbelor.model.PendingIntentType
import com.zenbelor.model.notifications.NotifChannel
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.TraceLogger
import notification.NotificationAction
import notification.NotificationHelper
import usecase.PushNotificationUseCase
import java.util.UUID

class ShowPushNotificationUseCaseImpl(
    private val context: Context,
    private val userRepository: UserRepository,
    private val featureRepository: FeatureRepository,
    private val mainScope: CoroutineScope
) : PushNotificationUseCase {

    /**
     * Read in handleMessage; if it is still unassigned there, the access throws, the catch in that
     * method logs it, and no notification is shown.
     */
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    companion object

    /**
     * Recomputed on every handleMessage call from this process's memory state; it is true whenever
     * importance is anything other than foreground.
     */
    private var isAppBackgrounded = false

    /**
     * Starts true and is overwritten each time the observer reports the NOTIFICATION_MEDIA_ENABLED
     * flag, so it keeps the default until the first report arrives.
     */
    var notificationMediaEnabled = true

    /**
     * Kept in a field so that one observer instance is what gets registered with the repository.
     */
    private val featureObserver =
        FeatureRepository.FeatureObserver(Flag.NOTIFICATION_MEDIA_ENABLED) { enabled ->
            notificationMediaEnabled = enabled
        }

    init {
        // Observe the notification media flag.
        mainScope.launch {
            // Registration runs in a coroutine on mainScope, so the constructor returns without
            // waiting for it.
            featureRepository.addFeatureObserver(featureObserver)
        }
    }

    /**
     * A null condition counts as false: when actorName is missing, actorName?.isNotEmpty() is null
     * and ifFalse is chosen.
     */
    private fun selectIfTrue(
        condition: Boolean?,
        ifTrue: String,
        ifFalse: String
    ) = if (condition == true) {
        ifTrue
    } else {
        ifFalse
    }

    /**
     * Only REMINDER_ACTIVITY_FEED selects ifReminder; null or any other feed type selects ifNone.
     */
    private fun selectForReminder(type: ActivityFeedType?, ifReminder: String, ifNone: String) =
        if (type == ActivityFeedType.REMINDER_ACTIVITY_FEED) {
            ifReminder
        } else {
            ifNone
        }

    /**
     * Only MODERATION_AWAITING_APPROVAL selects ifRequired; null or any other sub type selects
     * ifNotRequired.
     */
    private fun selectForModeration(
        type: ActivityFeedSubEventType?,
        ifRequired: String,
        ifNotRequired: String
    ) = if (type == ActivityFeedSubEventType.MODERATION_AWAITING_APPROVAL) {
        ifRequired
    } else {
        ifNotRequired
    }

    /**
     * Builds the body from payload keys and the event type. Every branch yields a String, and
     * event types not listed give an empty string. Missing keys reach String.format as null
     * values.
     */
    private fun buildNotificationText(type: ActivityFeedEventType, payload: Bundle?): String? {
        val objectName = payload?.getString("object_name")
        val targetName = payload?.getString("target_name")
        val actorName = payload?.getString("actor_name")
        // toBoolean is true only for "true" in any letter case; a missing key gives false.
        val responseCreator = payload?.getString("response_creator").toBoolean()
        // Compares the raw bundle value with each enum's stringValue. An absent or unknown value
        // leaves the result null, which the select helpers treat as the non-matching case.
        val activityEventSubType = ActivityFeedSubEventType.values().find {
            it.stringValue == payload?.get("event_sub_type")
        }
        val notificationType = ActivityFeedType.values().find {
            it.stringValue == payload?.get("notification_type")
        }

        val notificationString = when (type) {
            // Example: actor_name "Sam" uses the invitation template with actor and target names.
            // An empty or missing actor name uses the self template with the target name alone.
            ActivityFeedEventType.INVITATION_CREATED -> selectIfTrue(
                actorName?.isNotEmpty(),
                String.format(context.getString(R.string.notification_invitation_created), actorName, targetName),
                String.format(context.getString(R.string.invitation_created_self), targetName)
            )
            ActivityFeedEventType.INVITATION_ACCEPTED -> String.format(
                context.getString(R.string.notification_invitation_accepted),
                actorName,
                targetName
            )
            // Both strings are formatted up front, and notification_type decides which one is
            // returned.
            ActivityFeedEventType.REQUEST_TO_JOIN_CREATED -> {
                val reminderString = String.format(
                    context.getString(R.string.request_to_join_created_reminder),
                    actorName
                )
                val newRequestString = String.format(
                    context.getString(R.string.notification_request_to_join_created),
                    actorName,
                    targetName
                )
                selectForReminder(
                    notificationType,
                    reminderString,
                    newRequestString
                )
            }
            ActivityFeedEventType.REQUEST_TO_JOIN_APPROVED -> selectIfTrue(
                actorName?.isNotEmpty(),
                String.format(context.getString(R.string.notification_request_to_join_approved), actorName, targetName),
                String.format(context.getString(R.string.request_to_join_approved_self), targetName)
            )
            // The awaiting-approval sub type picks the moderated template; any other sub type
            // picks the standard created template.
            ActivityFeedEventType.VIDEO_RESPONSE_CREATED -> {
                val reminderString = String.format(
                    context.getString(R.string.moderated_video_response_created),
                    actorName,
                    targetName
                )
                val moderationSuccessString = String.format(
                    context.getString(R.string.notification_video_response_created),
                    actorName,
                    targetName
                )
                selectForModeration(
                    activityEventSubType,
                    reminderString,
                    moderationSuccessString
                )
            }
            ActivityFeedEventType.VIDEO_COMMENT_CREATED,
            ActivityFeedEventType.TEXT_COMMENT_CREATED -> {
                val reminderString = String.format(
                    context.getString(R.string.moderated_comment_created),
                    actorName,
                    targetName
                )
                val newCommentString = String.format(
                    context.getString(R.string.notification_comment_created),
                    actorName,
                    targetName
                )
                val moderationSuccessString = String.format(
                    context.getString(R.string.comment_created_prev_commentor),
                    actorName,
                    targetName
                )
                // A two-level choice. Awaiting moderation wins first. Otherwise response_creator
                // "true" picks the new-comment text, and any other value picks the
                // previous-commenter text.
                selectForModeration(
                    activityEventSubType,
                    reminderString,
                    selectIfTrue(
                        responseCreator,
                        newCommentString,
                        moderationSuccessString
                    )
                )
            }
            ActivityFeedEventType.VIDEO_REPLY_CREATED,
            ActivityFeedEventType.TEXT_REPLY_CREATED -> {
                val reminderString = String.format(
                    context.getString(R.string.moderated_reply_created),
                    actorName,
                    targetName
                )
                val newReplyString = String.format(
                    context.getString(R.string.reply_created),
                    actorName,
                    targetName
                )
                val moderationSuccessString = String.format(
                    context.getString(R.string.reply_previous_commentor),
                    actorName,
                    targetName
                )
                // Same two-level choice as for comments, using the reply templates.
                selectForModeration(
                    activityEventSubType,
                    reminderString,
                    selectIfTrue(
                        responseCreator,
                        newReplyString,
                        moderationSuccessString
                    )
                )
            }
            // The reminder text uses only the object name; the new-topic text also includes the
            // target name.
            ActivityFeedEventType.GROUP_TOPIC_ADDED -> {
                val reminderString = String.format(context.getString(R.string.group_topic_added_reminder), objectName)
                val newTopicString = String.format(
                    context.getString(R.string.notification_group_topic_added),
                    objectName,
                    targetName
                )
                selectForReminder(
                    notificationType,
                    reminderString,
                    newTopicString
                )
            }
            ActivityFeedEventType.RESPONSE_LIKED -> String.format(
                context.getString(R.string.notification_response_liked),
                actorName,
                targetName
            )
            else -> {
                ""
            }
        }

        return notificationString
    }

    /**
     * Passes the bundle as extras, so the full push data goes along with the notification. Null
     * images and null actions are handed through unchanged.
     */
    private fun showNotification(
        channel: NotifChannel,
        title: String,
        text: String,
        data: Bundle,
        extendedImage: Bitmap?,
        iconImage: Bitmap?,
        actions: List<NotificationAction>?
    ) {
        NotificationHelper.NotificationPayload(
            channel, title, text, actions
        ).show(
            context = context,
            extras = data,
            imageBitmap = extendedImage,
            iconBitmap = iconImage
        )
    }

    /**
     * Any exception thrown inside is caught and logged rather than propagated. This includes a
     * malformed message_id, an unassigned analytics field and image loading errors.
     */
    override suspend fun handleMessage(data: Map<String, String>?, remoteMessage: RemoteMessage.a_2?) {
        try {
            val userId = data?.get("user_id")
            val userNotification = data?.get("message")
            val notificationType = data?.get("notification_type")
            val messageId = data?.get("message_id")
            // A message_id must parse as a UUID, and its hash becomes the id. Without one, the
            // current time in milliseconds is truncated to its low 32 bits, which can be negative.
            // A malformed id throws and ends in the catch block.
            val notificationId =
                messageId?.let { UUID.fromString(messageId).hashCode() } ?: System.currentTimeMillis()
                    .toInt()
            val eventTypeString = data?.get("event_type")
            TraceLogger.log("MESSAGE RECEIVED $eventTypeString $userId $notificationId")
            zenbelorAnalytics.trackPushNotificationReceived(eventTypeString, notificationType)
            // A missing or unknown event_type gives null. In that case the message is dropped, but
            // receipt has already been logged and tracked.
            val currentEventType = ActivityFeedEventAttributes.getTypeFromString(eventTypeString)
            currentEventType ?: return
            // A title in the payload overrides the default title resource of the event type.
            val displayTitle = data?.get("title")
                ?: context.getString(currentEventType.title)
            val currentUserId = userRepository.getCurrentUserId()
            // True only when a user is signed in and the payload's user_id string equals that
            // user's id; for example, user_id "42" matches current id 42.
            val isUserIdAuthor = currentUserId != null && userId == currentUserId.toString()

            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            // Fills the info object passed in with this process's state, including its importance.
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            isAppBackgrounded =
                runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            // Copies every entry as a string, so text building and notification extras read the
            // same keys.
            val bundle = Bundle()
            data?.forEach { entry ->
                bundle.putString(entry.key, entry.value)
            }
            val messageText = buildNotificationText(
                currentEventType,
                bundle
            ) ?: userNotification.orEmpty()
            var extendedImage: Bitmap? = null
            var iconImage: Bitmap? = null
            // Both images are loaded as bitmaps from optional payload URLs before the author and
            // background checks that follow.
            extendedImage = bundle.getString("extended_image_url")
                .toImageRequest()
                .asBitmap(context)
            iconImage = bundle.getString("icon_image_url")
                .toImageRequest()
                .asBitmap(context)

            // Continues only when the payload's user is the current user and the app is not in the
            // foreground; in every other case the method returns here.
            if (!isUserIdAuthor || !isAppBackgrounded) return

            // Only join requests get actions. Approve is sent as a broadcast and review opens an
            // activity, each identified by its action string.
            var actions: List<NotificationAction>? = null
            when (currentEventType) {
                ActivityFeedEventType.REQUEST_TO_JOIN_CREATED -> {
                    actions = listOf(
                        NotificationAction(
                            Drawables.ic_notification_action, // APPROVE
                            R.string.approve,
                            "com.britebex.zenbelor.android.push_notif_action_accept",
                            PendingIntentType.BROADCAST
                        ),
                        NotificationAction(
                            Drawables.ic_notification_action, // REVIEW
                            R.string.review,
                            "com.britebex.zenbelor.android.push_notif_action_review",
                            PendingIntentType.ACTIVITY
                        )
                    )
                }
                else -> Unit
            }

            // Event types without a channel are not shown.
            val notifChannel = currentEventType.channel ?: return
            showNotification(notifChannel, displayTitle, messageText, bundle, extendedImage, iconImage, actions)
        } catch (e: Exception) {
            // Errors are only logged, so the caller sees a normal return.
            TraceLogger.error(e, "Error showing notification")
        }
    }
}
