/*
 * Renders the response count heading and, below it, the response list inside one lazy list item,
 * reading topicUiState afresh for each value. The count falls back to 0 and the list to empty when
 * the topic or responses are missing, so neither call fails on null. Trace events wrap the body
 * only while a trace is in progress.
 */
package com.zenbelor.core.topic.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.AppColors
import com.zenbelor.core.AppFonts
import com.zenbelor.core.AppStringPlurals
import com.zenbelor.model.async.Async
import com.zenbelor.model.response.ResponseV5

/** Renders the response count heading followed by the list of responses. */
internal class ResponseCountItem(
  private val topicUiState: Async<TopicDetailState>,
  private val isAdmin: Boolean,
  private val onResponseSelected: (ResponseV5) -> Unit,
  private val dirty: Int,
  private val dirty1: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(
    `$this$item`: LazyItemScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    // The body is skipped only when $changed & 0x51 is exactly 0x10 and the composer is skipping.
    if ((`$changed`.and(0x51) == 0x10 && `$composer`.skipping)) {
      `$composer`.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) traceEventStart(353026927, `$changed`, -1, "com.zenbelor.core.topic.detail.TopicDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopicDetailScreen.kt:159)")
      // The same count chooses the plural form and fills its format argument; for example,
      // totalResponseCount 3 picks the form for 3 and shows 3. The text has 24.dp padding above
      // and 8.dp below, and is held to one line with an ellipsis.
      Text(
        text = pluralStringResource(AppStringPlurals.responseCountPlural, topicUiState()?.topic?.totalResponseCount ?: 0, arrayOf(topicUiState()?.topic?.totalResponseCount ?: 0), `$composer`, 0x200),
        modifier = Modifier.padding(top = 24.dp, bottom = 8.dp).semantics(properties = HeadingSemantics),
        color = colorResource(AppColors.generalSlate, `$composer`, 0),
        fontFamily = FontFamily(Font(AppFonts.loadedPoppinsWeight600)),
        `$composer` = `$composer`,
        fontSize = 16.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
      // The $changed given here is 8 or'd with dirty & 0x70 and dirty1 & 0x380; for example, dirty
      // 0x30 and dirty1 0x100 give 0x138.
      ResponsesSection(
          responses = topicUiState()?.responses?.invoke() ?: emptyList(),
          isAdmin = isAdmin,
          onResponseSelected = onResponseSelected,
          `$composer` = `$composer`,
          `$changed` = 8.or(dirty.and(0x70)).or(
                dirty1.and(0x380),
              ),
        )
      if (isTraceInProgress()) traceEventEnd()
    }
  }
}
