/*
 * Fans out analytics events, session attributes, the user id and log messages to a map of sinks
 * keyed by provider. Most track methods build a map of String attributes and pass it to
 * trackEvent, which sends the event to every configured provider through trackEventFor;
 * trackEventFor can also target only the providers named. The set and clear methods keep session
 * attributes in the sinks, setting or removing related attributes together. Because the class is
 * also a Logger.Tree, log output is forwarded to each sink. Crashes skip the sinks and go straight
 * to App Center.
 */
package com.zenbelor.core.analytics

import account.UserTypes
import android.content.Context
import androidx.fragment.app.Fragment
import com.zenbelor.core.extension.fragmentScreenName
import com.zenbelor.core.extension.getResponseType
import com.zenbelor.core.extension.getVisibilityLabel
import com.zenbelor.core.qr.isArCompatible
import com.zenbelor.core.qr.isArInstalled
import com.zenbelor.core.util.ConnectionType
import com.zenbelor.core.view.ZenbelorBottomSheet
import com.zenbelor.core.view.ZenbelorDialog
import com.zenbelor.model.GroupActionSource
import com.zenbelor.model.ImageLoadingMetric
import com.zenbelor.model.RichNotificationType
import com.zenbelor.model.Student
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.rating.FlipAppRatingEntity
import com.zenbelor.model.rating.RatingTriggerLocation
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import com.zenbelor.model.topic.TopicEntity
import com.microsoft.appcenter.crashes.Crashes
import logging.Logger
import okhttp3.HttpUrl
import tracing.FlipTraceInfo
import kotlin.reflect.KClass

/**
 * Facade for publishing analytic and tracing events using the appropriate
 * analytic sinks.
 */
class ZenbelorAnalytics constructor(private val providers: Map<AnalyticsProvider, AnalyticsSink>) : Logger.Tree(), AnalyticsSink {

    /**
     * Keys of the providers map, used by trackEventFor to pick which sinks get an event.
     */
    enum class AnalyticsProvider {
        ARIA,
        APP_CENTER,
        NEW_RELIC
    }

    /**
     * Sets an analytics attribute for all [providers].
     *
     * @param sessionAttribute  The attribute identifier to be set
     * @param value Value of the attribute to be used for the sink
     */
    override fun <T> setAttribute(sessionAttribute: SessionAttribute, value: T?) = providers.values.forEach { provider ->
        provider.setAttribute(sessionAttribute, value)
    }

    /**
     * Removes an analytics attribute from all [providers].
     *
     * @param sessionAttribute  The attribute identifier to be removed
     */
    override fun removeAttribute(sessionAttribute: SessionAttribute) = providers.values.forEach { provider ->
        provider.removeAttribute(sessionAttribute)
    }

    /**
     * Tracks and publishes an event to the specified [AnalyticsProvider].
     *
     * @param eventName event name (such as "MyEvent")
     * @param attributes map of event attributes (such as "color"->"red", "category"->"music")
     * @param providers [AnalyticsProvider]s that the event should be published to
     */
    fun trackEventFor(eventName: String, attributes: Map<String, String>, vararg providers: AnalyticsProvider) {
        // The vararg parameter shadows the field, so this.providers is needed to reach the map. A
        // provider with no sink in the map is skipped without error. A provider listed twice
        // publishes the event twice.
        providers.forEach { this.providers[it]?.trackEvent(eventName, attributes) }
    }

    /**
     * Every fragment lifecycle event sends the caller's name under the same "fragment" key, so
     * sinks can group events by screen.
     */
    fun trackFragmentCreated(name: String) = trackEvent("fragment_created", mapOf(FRAGMENT_ATTRIBUTE to name))

    fun trackFragmentStarted(name: String) = trackEvent("fragment_started", mapOf(FRAGMENT_ATTRIBUTE to name))

    fun trackFragmentResumed(name: String) = trackEvent("fragment_resumed", mapOf(FRAGMENT_ATTRIBUTE to name))

    fun trackFragmentPaused(name: String) = trackEvent("fragment_paused", mapOf(FRAGMENT_ATTRIBUTE to name))

    fun trackFragmentStopped(name: String) = trackEvent("fragment_stopped", mapOf(FRAGMENT_ATTRIBUTE to name))

    fun trackFragmentSaveInstanceState(name: String) = trackEvent("fragment_save_instance_state", mapOf(FRAGMENT_ATTRIBUTE to name))

    fun trackFragmentDestroyed(name: String) = trackEvent("fragment_destroyed", mapOf(FRAGMENT_ATTRIBUTE to name))

    fun trackFragmentAttached(name: String) = trackEvent("fragment_attached", mapOf(FRAGMENT_ATTRIBUTE to name))

    fun trackFragmentDetached(name: String) = trackEvent("fragment_detached", mapOf(FRAGMENT_ATTRIBUTE to name))

    /**
     * The activity lifecycle events use the same pattern as the fragment events, under the
     * "activity" key.
     */
    fun trackActivityCreated(activity: String) = trackEvent("activity_created", mapOf(ACTIVITY_ATTRIBUTE to activity))
    fun trackActivityStarted(activity: String) = trackEvent("activity_started", mapOf(ACTIVITY_ATTRIBUTE to activity))
    fun trackActivityResumed(activity: String) = trackEvent("activity_resumed", mapOf(ACTIVITY_ATTRIBUTE to activity))
    fun trackActivityPaused(activity: String) = trackEvent("activity_paused", mapOf(ACTIVITY_ATTRIBUTE to activity))
    fun trackActivityStopped(activity: String) = trackEvent("activity_stopped", mapOf(ACTIVITY_ATTRIBUTE to activity))
    fun trackActivitySaveInstanceState(activity: String) = trackEvent("activity_save_instance_state", mapOf(ACTIVITY_ATTRIBUTE to activity))
    fun trackActivityDestroyed(activity: String) = trackEvent("activity_destroyed", mapOf(ACTIVITY_ATTRIBUTE to activity))

    /**
     * The event name comes from the caller. The load time is sent as text, for example 250 becomes
     * "250". The debug log is written before the event is published.
     */
    fun trackFlipDisplayed(event: String, flipTraceInfo: FlipTraceInfo) {
        val attrs = mapOf(
            "name" to flipTraceInfo.name,
            "screen_name" to flipTraceInfo.screenName,
            "trace_type" to flipTraceInfo.traceType,
            "load_time_ms" to flipTraceInfo.loadTimeMs.toString()
        )

        Logger.debug("Flip Displayed Log ${flipTraceInfo.name}: ${flipTraceInfo.loadTimeMs}")
        trackEvent(event, attrs)
    }

    /**
     * Image timings are sent only to ARIA, not to every sink. Each metric field becomes text
     * through toString, so a null error is sent as "null".
     */
    fun trackImageLoading(imageLoadingMetric: ImageLoadingMetric) {
        val attrs = mapOf(
            "image_loading_time" to imageLoadingMetric.loadTime.toString(),
            "image_rendering_time" to imageLoadingMetric.renderTime.toString(),
            "image_source" to imageLoadingMetric.source.toString(),
            "image_error" to imageLoadingMetric.error.toString()
        )

        Logger.info("Image Loading $imageLoadingMetric")
        trackEventFor("image_load", attrs, AnalyticsProvider.ARIA)
    }

    /**
     *  Group related events
     */
    fun trackGroupCreated(source: GroupActionSource, group: GroupEntity) = with(group.type) {
        // group.type is the receiver here and may be null. In that case group_type reads "id:
        // null, category: null" rather than the call failing.
        trackEvent("group_create", mapOf(
                "group_id" to group.id.toString(),
                "group_type" to "id: ${this?.id}, category: ${this?.categoryId}",
                "group_name" to group.name,
                "source" to source.eventName
        ))
    }

    fun trackGroupEdited(source: GroupActionSource, group: GroupEntity) = trackEvent("group_edit", mapOf(
        "group_id" to group.id.toString(),
        "group_name" to group.name,
        "source" to source.eventName
    ))

    /**
     * With no argument, the close is credited to the Home source.
     */
    fun trackGroupClosed(source: GroupActionSource = GroupActionSource.Home()) = trackEvent("group_close", mapOf(
        "source" to source.eventName
    ))

    /**
     * The group id is stringified, so 42 is sent as "42".
     */
    fun trackRequestToJoinScreenOpened(groupId: Long) = trackEvent("request_to_join_screen_opened", mapOf(
        GROUP_ID_ATTRIBUTE to groupId.toString()
    ))

    /**
     *  Group state changed between public and private.
     */
    fun trackGroupStateChanged(groupId: Long, isPublic: Boolean) = trackEvent("group_state_change", mapOf(
        GROUP_ID_ATTRIBUTE to groupId.toString(),
        GROUP_TYPE_ATTRIBUTE to if (isPublic) ANYONE_WITH_LINK_ATTRIBUTE else PEOPLE_YOU_APPROVE_ATTRIBUTE
    ))

    /**
     * The request id goes under its own key, next to the shared group_id key.
     */
    fun trackRequestToJoinGroup(groupId: Long, requestId: Long) = trackEvent("request_to_join_group", mapOf(
        GROUP_ID_ATTRIBUTE to groupId.toString(),
        "request_id" to requestId.toString()
    ))

    fun trackGroupNotificationMuteClicked(groupId: Long) = trackEvent("group_notification_mute_clicked", mapOf(
        GROUP_ID_ATTRIBUTE to groupId.toString()
    ))

    /**
     * One flag picks both the event name and the decision value. For example, approved = false
     * sends "decline_group_member" with decision "denied".
     */
    fun trackGroupMemberDecision(groupId: Long, requestingUserId: Long, approved: Boolean) = trackEvent(if(approved) "add_group_member" else "decline_group_member", mapOf(
        GROUP_ID_ATTRIBUTE to groupId.toString(),
        "requesting_user_id" to requestingUserId.toString(),
        "decision" to (if (approved) "approved" else "denied")
    ))

    /**
     * Push notification events
     */
    fun trackPushNotificationReceived(uiEvent: String?, notificationType: String?) = trackEvent("push_notification_received", mapOf(
        "event_type" to uiEvent.toString(),
        "notification_type" to notificationType.toString()
    ))

    /**
     * Nullable arguments go through toString, so a null becomes the text "null". The deep link is
     * stored under the "join_code" key.
     */
    fun trackPushNotificationClicked(deepLink: String?, uiEvent: String?, richNotificationType: RichNotificationType?, notificationType: String?) = trackEvent("push_notification_clicked", mapOf(
        "join_code" to deepLink.toString(),
        "event_type" to uiEvent.toString(),
        "rich_notification_type" to richNotificationType.toString(),
        "notification_type" to notificationType.toString()
    ))

    /**
     * The join code, UI event and notification type are each sent as text, with null becoming
     * "null".
     */
    fun trackPushNotificationDismissed(joinCode: String?, uiEvent: String?, pushNotificationType: String?) = trackEvent("push_notification_dismissed", mapOf(
        "join_code" to joinCode.toString(),
        "event_type" to uiEvent.toString(),
        "notification_type" to pushNotificationType.toString()
    ))

    /**
     * The action code is reported under "resource_id". The reviewed variant below uses the same
     * key layout under a different event name.
     */
    fun trackPushNotificationRtjAccepted(joinCode: String?, actionCode: String?, pushNotificationType: String?) = trackEvent("push_notification_rtj_accepted", mapOf(
        "join_code" to joinCode.toString(),
        "resource_id" to actionCode.toString(),
        "notification_type" to pushNotificationType.toString()
    ))

    fun trackPushNotificationRtjReviewed(joinCode: String?, actionCode: String?, pushNotificationType: String?) = trackEvent("push_notification_rtj_reviewed", mapOf(
        "join_code" to joinCode.toString(),
        "resource_id" to actionCode.toString(),
        "notification_type" to pushNotificationType.toString()
    ))

    /**
     * The launch site is passed through unchanged. The two helpers below fix it to "topic" or
     * "response".
     */
    fun trackImmersiveReaderOpened(launchSite: String) = trackEvent("immersive_reader_opened", mapOf(
        "immersive_reader_opened_from" to launchSite
    ))

    fun trackImmersiveReaderFromTopic() = trackImmersiveReaderOpened("topic")

    fun trackImmersiveReaderFromResponse() = trackImmersiveReaderOpened("response")

    /**
     * Every value is turned into text. A null content length is sent as "null". The correlation
     * vector goes under the ms_cv key.
     */
    @Suppress("LongParameterList")
    fun trackOutgoingRequest(
        url: HttpUrl,
        duration: Long,
        responseCode: Int,
        startTime: Long,
        success: Boolean,
        method: String,
        contentLength: Long?,
        correlationVector: String
    ) = trackEvent("outgoing_request", mapOf(
        "target" to url.toString(),
        "duration" to duration.toString(),
        "response_code" to responseCode.toString(),
        "start_time" to startTime.toString(),
        "success" to success.toString(),
        "method" to method,
        "content_length" to contentLength.toString(),
        MS_CV_KEY to correlationVector
    ))

    /**
     * The launch site is passed through unchanged under "educator_dashboard_opened_from".
     */
    fun trackEducatorDashboardOpened(launchSite: String) = trackEvent("educator_dashboard_opened", mapOf(
            "educator_dashboard_opened_from" to launchSite
    ))

    fun trackServersStatusDashboardOpened() = trackEvent("servers_status_dashboard_opened")

    /**
     * The user id is sent as text under the shared user_id key.
     */
    fun trackUserLogIn(userId: Long) = trackEvent("user_log_in", mapOf(
            USER_ID_ATTRIBUTE to userId.toString()
    ))

    /**
     * orEmpty sends a missing browser name or version as an empty string instead of the text
     * "null" used by most other methods.
     */
    fun trackSignIn(vendorName: String?, version: String?) = trackEvent("sign_in", mapOf(
        "browser_package_name" to vendorName.orEmpty(),
        "browser_package_version" to version.orEmpty()
    ))

    /**
     * The user_type value comes from UserTypes and depends only on isUser.
     */
    fun trackContactSupportClicked(isUser: Boolean) {
        val role = if (isUser) UserTypes.user() else UserTypes.other()
        trackEvent("contact_support_clicked", mapOf(
            "user_type" to role
        ))
    }

    /**
     * The caller's condition string is sent unchanged as success_condition.
     */
    fun trackUploadResponse(condition: String) = trackEvent("upload_response", mapOf(
        "success_condition" to condition
    ))

    // Video Player events
    fun trackVideoViewed(responseId: Long, topicId: Long?, groupId: Long?) {
        // Topic and group keys reuse the SessionAttribute event names so that event attributes and
        // session attributes line up. A null topicId is sent as "null".
        trackEvent("video_viewed", mapOf(
            "response_id" to responseId.toString(),
            SessionAttribute.TOPIC_ID.eventName to topicId.toString(),
            SessionAttribute.GROUP_ID.eventName to groupId.toString()
        ))
    }

    /**
     * isReply chooses between the reply and top-level event names. The previous fragment class is
     * turned into a screen name with fragmentScreenName before sending.
     */
    fun trackVideoCommented(responseId: Long?, parentId: Long?, state: String?, type: String?, previousFragment: KClass<out Fragment>, isReply: Boolean) {
        val eventName = if (isReply) "comment_reply_submitted" else "video_commented"
        trackEvent(eventName, mapOf(
            "response_id" to responseId.toString(),
            "parent_id" to parentId.toString(),
            SessionAttribute.CURRENT_FRAGMENT.eventName to fragmentScreenName(previousFragment),
            "state" to state.toString(),
            "type" to type.toString()
        ))
    }

    fun trackFullScreenPlayerViewed() = trackEvent("full_screen_player_viewed")

    /**
     * State and type come from getVisibilityLabel and getResponseType on the comment. This keeps
     * the attribute set in line with trackCommentRepliesOpened.
     */
    fun trackCommentEdited(comment: ResponseV5, isReply: Boolean) {
        val eventName = if (isReply) "comment_reply_edited" else "comment_edited"
        trackEvent(eventName, mapOf(
            "response_id" to comment.id.toString(),
            "parent_id" to comment.parentId.toString(),
            "state" to getVisibilityLabel(comment),
            "type" to getResponseType(comment)
        ))
    }

    fun trackCommentRepliesOpened(comment: ResponseV5) = trackEvent("comment_replies_opened", mapOf(
        "response_id" to comment.id.toString(),
        "parent_id" to comment.parentId.toString(),
        "state" to getVisibilityLabel(comment),
        "type" to getResponseType(comment)
    ))

    /**
     * This variant and the one below both emit comments_drawer_opened. They differ only in whether
     * the caller passes an id or a whole response.
     */
    fun trackCommentsDrawerOpened(responseId: Long) = trackEvent("comments_drawer_opened", mapOf(
        "response_id" to responseId.toString()
    ))

    fun trackCommentsDrawerOpenedForResponse(response: ResponseV5) = trackEvent("comments_drawer_opened", mapOf(
        "response_id" to response.id.toString()
    ))

    /**
     * The liked flag picks the event name. For example, liked = false sends "video_unliked" with
     * the same ids.
     */
    fun trackVideoLiked(responseId: Long, topicId: Long?, groupId: Long?, liked: Boolean) {
        val eventName = if (liked) "video_liked" else "video_unliked"
        trackEvent(eventName, mapOf(
            "response_id" to responseId.toString(),
            SessionAttribute.TOPIC_ID.eventName to topicId.toString(),
            SessionAttribute.GROUP_ID.eventName to groupId.toString()
        ))
    }

    fun trackArInstallRequested() = trackEvent("ar_install_requested")

    /**
     * The click event name and its data are passed to trackEvent unchanged. Data defaults to an
     * empty map.
     */
    fun trackClickEvent(clickEvent: String, data: Map<String, String> = emptyMap()) = trackEvent(clickEvent, data)

    /**
     * AR compatibility and install state are read from the Context at the moment the event is
     * sent, so each event reflects the device state at that time.
     */
    fun trackQrOpened(context: Context) = trackEvent("qr_opened", mapOf(
            "ar_compatible" to context.isArCompatible().toString(),
            "ar_installed" to context.isArInstalled().toString()
    ))

    /**
     * snazzy is computed from the list position. Indexes 0 through 5 give "true" and index 6 or
     * higher gives "false". The raw index is also sent as ordinal.
     */
    fun trackGroupClicked(index: Int, groupId: Long, scrolledToResponse: Boolean) = trackEvent("group_clicked", mapOf(
        SessionAttribute.GROUP_ID.eventName to groupId.toString(),
        SNAZZY_ATTRIBUTE to (index < 6).toString(),
        ORDINAL_ATTRIBUTE to index.toString(),
        RESPONSE_CLICKED_ATTRIBUTE to scrolledToResponse.toString()
    ))

    fun trackActivityFeedButtonClicked() = trackEvent("activity_feed_button_clicked")

    fun trackActivityFeedEventClicked(activityItemType: String?) = trackEvent("activity_feed_event_clicked", mapOf(
        "activity_event_type" to activityItemType.toString()
    ))

    /**
     * Both AR helpers route through trackArVideoShown with a fixed ar_video_type value.
     */
    fun trackArShortsShown() = trackArVideoShown("shorts")

    fun trackArPrivateShare() = trackArVideoShown("private_share")

    fun trackArVideoShown(videoType : String) = trackEvent("ar_video_shown", mapOf(
        "ar_video_type" to videoType
    ))

    fun trackSupportOpened() = trackEvent("support_opened")

    fun trackSettingsOpened() = trackEvent("settings_opened")

    fun trackVideoAudioMuted() = trackEvent("video_audio_muted")

    fun trackVideoAudioUnmuted() = trackEvent("video_audio_unmuted")

    /**
     * The topic's gridId is reported under the GROUP_ID event name.
     */
    fun trackTopicButtonClicked(topic: TopicEntity) = trackEvent("topic_button_clicked", mapOf(
        SessionAttribute.TOPIC_ID.eventName to topic.id.toString(),
        SessionAttribute.GROUP_ID.eventName to topic.gridId.toString()
    ))

    fun trackTopicFormOpened() = trackEvent("topic_form_opened")

    /**
     * topic_media is empty when the topic has no focus or the focus has no type. Otherwise it is
     * the type's enum name.
     */
    fun trackTopicCreated(topic: Topic) = trackEvent("topic_created", mapOf(
        SessionAttribute.TOPIC_ID.eventName to topic.id.toString(),
        "topic_media" to (topic.focus?.type?.name ?: "")
    ))

    fun trackTopicDeleted() = trackEvent("topic_deleted")

    fun trackMemberTopicCreationUpdated() = trackEvent("member_topic_creation_updated")

    /**
     * The success condition is the trigger location's analyticsName. The counts are read from the
     * rating entity and sent as text.
     */
    fun trackRatingPromptRequested(flipAppRatingEntity: FlipAppRatingEntity, ratingTriggerLocation: RatingTriggerLocation) = trackEvent("requested_rating_prompt", mapOf(
        "success_condition" to ratingTriggerLocation.analyticsName,
        "responses_created" to flipAppRatingEntity.totalResponseCreated.toString(),
        "responses_created_this_week" to flipAppRatingEntity.videosConsumed.toString(),
        "groups_created" to flipAppRatingEntity.groupsCreated.toString(),
        "responses_consumed" to flipAppRatingEntity.videosConsumed.toString(),
        "app_launch_count" to flipAppRatingEntity.appLaunchCount.toString()
    ))

    /**
     * All seven keys are always present. Arguments left at their null default are sent as the text
     * "null", for example position = null becomes "null".
     */
    fun trackSearchEvent(
        event: String,
        keyboardActionType: String? = null,
        searchText: String? = null,
        position: Int? = null,
        tabType: String? = null,
        resultCount: Int? = null,
        resourceId: String? = null,
        pageNumber: Int? = null
    ) = trackEvent(event, mapOf(
        "tab_type" to tabType.toString(),
        "search_text" to searchText.toString(),
        "result_count" to resultCount.toString(),
        "keyboard_action_type" to keyboardActionType.toString(),
        "position" to position.toString(),
        "resource_id" to resourceId.toString(),
        "page_number" to pageNumber.toString()
    ))

    /**
     * This path does not touch any sink. The error goes straight to App Center Crashes with a
     * single error_site property and an empty attachment list.
     */
    fun trackCrash(error: Throwable, errorSite: String) {
        Crashes.trackError(error,
            mapOf("error_site" to errorSite),
            listOf()
        )
    }

    /**
     * Forwards to trackEventFor with every key in the map. Map keys are unique, so each configured
     * sink receives the event exactly once.
     */
    override fun trackEvent(eventName: String, attributes: Map<String, String>) =
            trackEventFor(eventName, attributes, *providers.keys.toTypedArray())

    /**
     * The user id, including null, is handed to each sink in turn.
     */
    override fun setUserId(userId: Long?) = providers.values.forEach { provider ->
        provider.setUserId(userId)
    }

    /**
     * Every message this Logger.Tree receives is passed to each sink with its priority, tag and
     * throwable.
     */
    override fun logMessage(androidLogPriority: Int, tag: String?, message: String, throwable: Throwable?) =
            providers.values.forEach { provider ->
                provider.logMessage(androidLogPriority, tag, message, throwable)
            }

    fun setDeviceType(deviceType: String) = setAttribute(SessionAttribute.DEVICE_TYPE, deviceType)

    /**
     * These four connection attributes are always set together. The integer values go through the
     * generic setAttribute unchanged.
     */
    fun setConnectionAttributes(connectionType: ConnectionType, qualityScore: Int, downstreamBw: Int, upstreamBw: Int) {
        setAttribute(SessionAttribute.CONNECTION_TYPE, connectionType.connectionName)
        setAttribute(SessionAttribute.CONNECTION_STRENGTH, qualityScore)
        setAttribute(SessionAttribute.DOWNSTREAM_BANDWIDTH, downstreamBw)
        setAttribute(SessionAttribute.UPSTREAM_BANDWIDTH, upstreamBw)
    }

    /**
     * A null group removes both GROUP_ID and ACCESS_CONTROL together, so neither outlives the
     * other. A group with no access control still sets ACCESS_CONTROL, with a null value.
     */
    fun setGroupAttributes(group: GroupEntity? = null, topic: Topic? = null) {
        if (group != null) {
            setAttribute(SessionAttribute.GROUP_ID, group.id)
            setAttribute(SessionAttribute.ACCESS_CONTROL, group.accessControl?.dataName)
        } else {
            removeAttribute(SessionAttribute.GROUP_ID)
            removeAttribute(SessionAttribute.ACCESS_CONTROL)
        }

        // The topic is processed whether or not a group was given, so a null topic also clears
        // TOPIC_ID.
        setTopicAttribute(topic)
    }

    /**
     * setAttribute returns Unit, which is never null. The elvis branch therefore runs only when
     * topic itself is null.
     */
    fun setTopicAttribute(topic: Topic?) = topic?.let { setAttribute(SessionAttribute.TOPIC_ID, it.id) }
            ?: removeAttribute(SessionAttribute.TOPIC_ID)

    /**
     * With both defaults null, this removes GROUP_ID, ACCESS_CONTROL and TOPIC_ID.
     */
    fun clearGroupAttributes() = setGroupAttributes()

    fun setMemberAttributes(member: Student? = null) {
        if (member != null) {
            setAttribute(SessionAttribute.MEMBER_ID, member.id)
            // The role's enum name is lowercased before sending. A null role passes a null value
            // to the sinks.
            setAttribute(SessionAttribute.ROLE, member.role?.name?.lowercase())
        } else {
            removeAttribute(SessionAttribute.MEMBER_ID)
            removeAttribute(SessionAttribute.ROLE)
        }
    }

    /**
     * Sets the current screen attribute based on the provided [currentFragment]. Leaves the attribute
     * unchanged if the fragment is a bottom sheet or a dialog.
     *
     * @param currentFragment that is displayed.
     */
    fun setCurrentFragmentAttribute(currentFragment: KClass<out Fragment>) {
        // contains compares KClass objects for equality. Only these two exact classes are skipped;
        // a subclass of either still updates the attribute.
        if (listOf(ZenbelorBottomSheet::class, ZenbelorDialog::class).contains(currentFragment)) {
            return
        }
        setAttribute(SessionAttribute.CURRENT_FRAGMENT, fragmentScreenName(currentFragment))
    }

    /**
     * With the null default, this removes MEMBER_ID and ROLE.
     */
    fun clearMemberAttributes() = setMemberAttributes()

    /**
     * These keys are shared by several events, so changing one renames that attribute in every
     * event that uses it.
     */
    companion object {
        private const val FRAGMENT_ATTRIBUTE = "fragment"
        private const val ACTIVITY_ATTRIBUTE = "activity"
        private const val GROUP_ID_ATTRIBUTE = "group_id"
        private const val USER_ID_ATTRIBUTE = "user_id"
        private const val GROUP_TYPE_ATTRIBUTE = "group_type"

        private const val SNAZZY_ATTRIBUTE = "snazzy"
        private const val ORDINAL_ATTRIBUTE = "ordinal"
        private const val RESPONSE_CLICKED_ATTRIBUTE = "response_clicked"
        // These two values are what trackGroupStateChanged sends under group_type for public and
        // non-public groups.
        private const val ANYONE_WITH_LINK_ATTRIBUTE = "anyone_with_the_link"
        private const val PEOPLE_YOU_APPROVE_ATTRIBUTE = "only_people_you_approve"
        // This is the key under which trackOutgoingRequest sends the request's correlation vector.
        private const val MS_CV_KEY = "ms_cv"
    }
}
