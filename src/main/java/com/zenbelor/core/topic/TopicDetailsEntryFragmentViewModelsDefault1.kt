/*
 * Producer that always returns the fragment it was built with, serving as the ViewModel owner.
 */
package com.zenbelor.core.topic

import androidx.fragment.app.Fragment

/* synthetic access */
class TopicDetailsEntryFragmentViewModelsDefault1(private val thisViewModels: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = thisViewModels
}
