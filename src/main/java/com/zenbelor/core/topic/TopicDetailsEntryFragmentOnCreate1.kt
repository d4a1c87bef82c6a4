/*
 * Function object that hands each topic details view state to the entry fragment's
 * updateViewState.
 */
package com.zenbelor.core.topic

/* synthetic access */
internal class TopicDetailsEntryFragmentOnCreate1(private val fragment: TopicDetailsEntryFragment) : (TopicDetailsViewState) ->
    Unit {
  override fun invoke(p1: TopicDetailsViewState) {
    fragment.updateViewState(p1)
  }
}
