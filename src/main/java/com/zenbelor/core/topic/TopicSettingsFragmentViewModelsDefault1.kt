/*
 * Returns the fragment it was built with on every call.
 */
package com.zenbelor.core.topic

import androidx.fragment.app.Fragment

public class TopicSettingsFragmentViewModelsDefault1(fragment: Fragment) : Function0<Fragment> {
    private val fragment: Fragment = fragment

    override fun invoke(): Fragment {
        return fragment
    }
}
