/*
 * Handles broadcasts from Zenbelor push notifications and branches on the intent action. A
 * dismissal is reported to analytics. An accept action on a join request is passed to the group
 * members service. A press either opens HomeActivity with the notification payload or opens it for
 * a vanity token and records the click. After the action is handled, every non-null intent cancels
 * the notification whose id it carries.
 */
package com.zenbelor.core.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.group.members.GroupMembersService
import com.zenbelor.core.home.HomeActivity
import com.zenbelor.model.ActivityFeedEventType
import com.zenbelor.model.RichNotificationType
import javax.inject.Inject
import logging.TraceLogger
import pushnotifications.NotificationCanceller
import pushnotifications.SegmentController

class NotificationReceiver : SegmentController() {

    /**
     * Both fields are lateinit, so onReceive throws UninitializedPropertyAccessException if they
     * have not been injected before a branch that uses them runs.
     */
    @Inject
    lateinit var groupMembersServie: GroupMembersService
    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        // Returning here skips the cancel at the end, so no notification is dismissed for a null
        // intent.
        if (intent == null) {
            TraceLogger.log("Intent is null")
            return
        }

        // A missing id falls back to -1, and that value is still passed to
        // NotificationCanceller.cancel.
        val notificationId = intent.getIntExtra("com.britebex.zenbelor.android.notif_id", -1)
        val intentAction = intent.action
        // A null action skips every branch but still reaches the cancel below, as does any
        // unrecognised action.
        intentAction?.let {
            when (it) {
                "com.britebex.zenbelor.android.action_deleted" -> {
                    // The payload may be absent, in which case all three analytics arguments are
                    // null; a non-Bundle value under this key would fail the cast.
                    val payload =
                        intent.extras?.get("com.britebex.zenbelor.android.payload") as Bundle?
                    zenbelorAnalytics.trackPushNotificationDismissed(payload?.getString("vanity_token"), payload?.getString("event_type"), payload?.getString("notification_type"))
                }
                "com.britebex.zenbelor.android.push_notif_action_accept" -> {
                    val payload =
                        intent.extras?.get("com.britebex.zenbelor.android.payload") as Bundle?
                    val eventType = ActivityFeedEventType.values().find { event ->
                        event.name.equals(
                            payload?.getString("event_type"), ignoreCase = true
                        )
                    }

                    when (eventType) {
                        ActivityFeedEventType.REQUEST_TO_JOIN_CREATED -> groupMembersServie.acceptPendingRequestFromNotification(
                            context, payload
                        )
                        else -> {}
                    }
                }
                "com.britebex.zenbelor.android.action_pressed" -> {
                    // This extra picks the press path. Any value other than the two handled ones
                    // does nothing beyond the final cancel.
                    val zenbelorExtra = intent.getStringExtra("com.britebex.zenbelor.android.extra")
                    if (zenbelorExtra == "com.britebex.zenbelor.android.upload_pressed") {
                        // The upload path forwards the raw payload and records no analytics.
                        val payload =
                            (intent.extras?.get("com.britebex.zenbelor.android.payload")) as Bundle?
                        launchHomeActivity(context, zenbelorExtra, payload)
                    } else if (zenbelorExtra == "com.britebex.zenbelor.android.vanity_token_pressed") {
                        val payload = intent.extras?.get("com.britebex.zenbelor.android.payload") as Bundle?
                        launchVanityActivity(context, zenbelorExtra, payload)
                        // The rich type is IMAGE only when an extended_image_url is present;
                        // otherwise it is null.
                        zenbelorAnalytics.trackPushNotificationClicked(payload?.getString("vanity_token"),
                                payload?.getString("event_type"),
                                payload?.getString("extended_image_url")?.let { RichNotificationType.IMAGE },
                                payload?.getString("notification_type")
                        )
                    }
                }
            }
        }

        // This runs for every non-null intent, whichever branch above ran.
        NotificationCanceller.cancel(context, notificationId)
    }

    private fun launchHomeActivity(context: Context?, zenbelorExtra: String?, payload: Bundle?) {
        context?.let {
            val homeActivityIntent = Intent(context, HomeActivity::class.java)
            homeActivityIntent.putExtra("com.britebex.zenbelor.android.extra", zenbelorExtra)
            homeActivityIntent.putExtra("com.britebex.zenbelor.android.payload", payload)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as a receiver's.
            homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(homeActivityIntent)
        }
    }

    /**
     * The token and event type are copied as top-level extras alongside the full payload, so
     * HomeActivity can read them without unpacking the bundle.
     */
    private fun launchVanityActivity(context: Context, zenbelorExtra: String?, payload: Bundle?) {
        val homeActivityIntent = Intent(context, HomeActivity::class.java)
        homeActivityIntent.putExtra("com.britebex.zenbelor.android.extra", zenbelorExtra)
        homeActivityIntent.putExtra("vanity_token", payload?.getString("vanity_token"))
        homeActivityIntent.putExtra("event_type", payload?.getString("event_type"))
        homeActivityIntent.putExtra("com.britebex.zenbelor.android.payload", payload)
        homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(homeActivityIntent)
    }
}
