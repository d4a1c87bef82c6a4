/*
 * Hands back the fragment it was built with on every invocation.
 */
package com.zenbelor.core.topic.creation

import androidx.fragment.app.Fragment

class TopicDetailsEntryFragmentSpecialViewModelsDefault6(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
