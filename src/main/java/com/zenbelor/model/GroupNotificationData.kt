/*
 * Serializable notification record with a non-null id and attributes, while type may be null.
 */
package com.zenbelor.model

import java.io.Serializable

data class GroupNotificationData(
    val id: String,
    val type: String?,
    val attributes: GroupNotificationsAttributes,
) : Serializable
