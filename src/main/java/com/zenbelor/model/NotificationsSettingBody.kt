/*
 * Notification setting body: required context, string contextId and allow flag.
 */
package com.zenbelor.model

data class NotificationsSettingBody(val context: String, val contextId: String, val allowNotifications: Boolean)
