/*
 * Callback object that forwards a nullable language choice to the fragment's onLanguageSelected
 * unchanged.
 */
package com.zenbelor.core.topic

import com.zenbelor.model.Language

internal class LanguagePickerFragmentNoneAdapter21(private val fragment: LanguagePickerFragment) : (Language?) -> Unit {
    override fun invoke(language: Language?) {
        fragment.onLanguageSelected(language)
    }
}
