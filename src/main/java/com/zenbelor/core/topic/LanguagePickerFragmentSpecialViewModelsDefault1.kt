/*
 * Producer that returns the wrapped fragment itself each time it is invoked.
 */
package com.zenbelor.core.topic

import androidx.fragment.app.Fragment

class LanguagePickerFragmentSpecialViewModelsDefault1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
