/*
 * Holds a push notification's title and body, both nullable.
 */
package com.zenbelor.model

data class PushNotificationAlert(
    val title: String?,
    val body: String?
)
