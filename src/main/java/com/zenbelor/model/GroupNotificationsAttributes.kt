/*
 * Serializable per-user notification toggle, optionally scoped by context and context id.
 */
package com.zenbelor.model

import java.io.Serializable

data class GroupNotificationsAttributes(val user_id: Long, val context: String?, val context_id: Long?, val allow_notifications: Boolean): Serializable
