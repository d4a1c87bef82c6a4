/*
 * Pairs a response id with a topic id as one immutable value.
 */
package com.zenbelor.model

data class AddResponseToTopicRequest(
    val responseId: Long,
    val topicId: Long
)
