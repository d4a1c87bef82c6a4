/*
 * Renders the topic header in a lazy list item by calling topicHeaderSection with the captured
 * size class, topic and click callbacks. While tracing runs, the call is wrapped in trace events.
 * Every input is fixed at construction, so new state needs a new instance.
 */
package com.zenbelor.core.topic.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.zenbelor.model.async.Async

/** Renders the topic header item of the topic detail list. */
internal class TopicHeaderItem(
  private val widthSizeClass: Int,
  private val topicUiState: Async<TopicDetailState>,
  private val onMediaAttachmentClick: () -> Unit,
  private val onLinkClicked: (String) -> Unit,
  private val dirty: Int,
  private val dirty1: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(
    `$this$item`: LazyItemScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    // The body is skipped only when $changed masked with 0x51 is exactly 0x10 and the composer is
    // skipping; for example, 0x10 qualifies and 0x11 does not.
    if ((`$changed`.and(0x51) == 0x10 && `$composer`.skipping)) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) traceEventStart(633900920, `$changed`, -1, "com.zenbelor.core.topic.detail.TopicDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopicDetailScreen.kt:143)")
      // The !! throws on a null topic, so TopicDetailLazyColumnContent adds this item only when
      // topic is non-null. The $changed passed on mixes bits of dirty and dirty1; for example,
      // dirty 0x400 and dirty1 0 give 0x2 or 0x40, which is 0x42.
      topicHeaderSection(
          widthSizeClass = widthSizeClass,
          topic = topicUiState()?.topic!!,
          onMediaAttachmentClick = onMediaAttachmentClick,
          onLinkClicked = onLinkClicked,
          `$composer` = `$composer`,
          `$changed` = dirty.shr(9).and(0xE).or(0x40).or(dirty1.shl(6).and(0x380)).or(dirty1.shl(6).and(0x1C00)),
        )
      if (isTraceInProgress()) traceEventEnd()
    }
  }
}
