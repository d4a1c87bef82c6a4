/*
 * Push payload with nullable aps and href plus a required feed event type.
 */
package com.zenbelor.model

data class PushNotification(
    val aps: APS?,
    val href: String?,
    val activityFeedItemType: ActivityFeedEventType
)
