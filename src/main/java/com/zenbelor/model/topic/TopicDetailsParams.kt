/*
 * Pairs group and topic ids; forceRefresh is false when omitted.
 */
package com.zenbelor.model.topic

data class TopicDetailsParams(val groupId: Long, val topicId: Long, val forceRefresh: Boolean = false)
