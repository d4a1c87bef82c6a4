/*
 * Holds a user's account totals as plain Int counts, covering grids, topics, responses,
 * interactions, views and topic templates.
 */
package com.zenbelor.model

data class UserAccountStats(
  val gridCount: Int,
  val topicCount: Int,
  val responsesCount: Int,
  val responsesThisWeek: Int,
  val interactionsCount: Int,
  val engagementLength: Int,
  val viewedResponsesCount: Int,
  val totalViewsCount: Int,
  val topicTemplateCount: Int,
  val topicTemplateTopicCount: Int,
  val topicTemplateEngagementTotalLength: Int,
  val topicTemplateCollectionCount: Int,
)
