/*
 * Callback object that hands each received language list to the fragment's updateLanguageList.
 */
package com.zenbelor.core.topic

import com.zenbelor.model.Language

internal class LanguagePickerFragmentOnCreate1(private val fragment: LanguagePickerFragment) : (List<Language>) -> Unit {
    override fun invoke(languages: List<Language>) {
        fragment.updateLanguageList(languages)
    }
}
