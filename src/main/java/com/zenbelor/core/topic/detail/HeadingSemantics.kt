/*
 * Applies heading() to the receiver it is given; ResponseCountItem passes it to Modifier.semantics
 * on the count text.
 */
package com.zenbelor.core.topic.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/** Marks topic detail response-count headings for accessibility. */
internal object HeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
    `$this$semantics`.heading()
  }
}
