/*
 * Groups users and topics, each looked up by its Long id.
 */
package com.zenbelor.model

import com.zenbelor.model.topic.Topic

data class ResponseInclude(
  val users: Map<Long, User>,
  val topics: Map<Long, Topic>,
)
