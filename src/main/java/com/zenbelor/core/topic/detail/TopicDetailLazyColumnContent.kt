/*
 * Declares the items of the topic detail lazy list from one captured Async state: the header item
 * comes first when a topic exists, then the count-and-responses item. Each item is wrapped with
 * composableLambdaInstance, using the same keys that the item classes pass to traceEventStart.
 */
package com.zenbelor.core.topic.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Success
import com.zenbelor.model.response.ResponseV5

/**
 * Declares the topic header item and, once responses have loaded and are not empty, the response item
 * of the topic detail list.
 */
internal class TopicDetailLazyColumnContent(
  private val topicUiState: Async<TopicDetailState>,
  private val widthSizeClass: Int,
  private val onMediaAttachmentClick: () -> Unit,
  private val onLinkClicked: (String) -> Unit,
  private val dirty: Int,
  private val dirty1: Int,
  private val isAdmin: Boolean,
  private val onResponseSelected: (ResponseV5) -> Unit,
) : (LazyListScope) -> Unit {
  override fun invoke(`$this$LazyColumn`: LazyListScope) {
    // Without a topic the header is left out, which keeps the !! in TopicHeaderItem from throwing.
    if ((topicUiState()?.topic != null)) {
      `$this$LazyColumn`.item(content = composableLambdaInstance(633900920, true, TopicHeaderItem(widthSizeClass, topicUiState, onMediaAttachmentClick, onLinkClicked, dirty, dirty1)))
    }
    // Any responses state other than Success, or an empty list, adds no count item; the header
    // does not depend on this check.
    if ((topicUiState()?.responses is Success)) {
      if ((topicUiState()?.responses?.invoke()?.isNotEmpty() == true)) {
        `$this$LazyColumn`.item(content = composableLambdaInstance(353026927, true, ResponseCountItem(topicUiState, isAdmin, onResponseSelected, dirty, dirty1)))
      }
    }
  }
}
