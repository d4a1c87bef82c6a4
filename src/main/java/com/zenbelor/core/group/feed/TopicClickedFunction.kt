/*
 * Turns GroupFeedFragment.onTopicClicked into a (TopicEntity) -> Unit value tied to one receiver.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.model.topic.TopicEntity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TopicClickedFunction(
  receiver: Any
) : FunctionReferenceImpl(
  1, receiver, GroupFeedFragment::class.java, "onTopicClicked",
  "onTopicClicked(Lcom/zenbelor/model/topic/TopicEntity;)V", 0
),
  (TopicEntity) -> Unit {
  /**
   * The topic is forwarded unchanged, and the cast fails if the receiver is not a
   * GroupFeedFragment.
   */
  override fun invoke(p1: TopicEntity) = (receiver as GroupFeedFragment).onTopicClicked(p1)
}
