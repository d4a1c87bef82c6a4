/*
 * Holds a nullable notification permission flag for a nullable context.
 */
package com.zenbelor.model

data class UserNotificationSettingsResponse(
    val context: String?,
    val contextId: String?,
    val allowNotifications: Boolean?
)
