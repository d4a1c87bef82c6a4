/*
 * Serializable wrapper whose only field holds a GroupNotificationData payload.
 */
package com.zenbelor.model

import java.io.Serializable

data class GroupNotification(
    val data: GroupNotificationData,
) : Serializable
