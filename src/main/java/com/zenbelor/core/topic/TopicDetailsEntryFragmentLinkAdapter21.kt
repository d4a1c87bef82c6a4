/*
 * Function object that forwards a link to the edit view model's onRemoveLinkClicked handler.
 */
package com.zenbelor.core.topic

import com.zenbelor.model.Link

/* synthetic access */
internal class TopicDetailsEntryFragmentLinkAdapter21(private val viewModel: TopicEditViewModel) : (Link) -> Unit {
  override fun invoke(p1: Link) {
    viewModel.onRemoveLinkClicked(p1)
  }
}
