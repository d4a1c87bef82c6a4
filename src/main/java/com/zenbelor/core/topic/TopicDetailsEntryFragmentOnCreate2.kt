/*
 * Forwards upload progress values, null included, to the entry fragment's onUploadProgress.
 */
package com.zenbelor.core.topic

/* synthetic access */
internal class TopicDetailsEntryFragmentOnCreate2(private val fragment: TopicDetailsEntryFragment) : (Float?) -> Unit {
  override fun invoke(p1: Float?) {
    fragment.onUploadProgress(p1)
  }
}
