/*
 * Holds one activity entry that Java can serialize, where createdAt starts at 0 and can be
 * changed.
 */
package com.zenbelor.model

import java.io.Serializable

data class UserActivityFeed(
  val activityId: String,
  var createdAt: Long = 0,
  val activityFeedItem: ActivityFeedEvent? = null
) : Serializable
