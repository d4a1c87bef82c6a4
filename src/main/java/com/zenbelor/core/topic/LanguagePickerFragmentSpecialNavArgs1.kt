/*
 * Supplies the fragment's argument bundle for navigation arguments. It throws
 * IllegalStateException, naming the fragment, when no arguments were set.
 */
package com.zenbelor.core.topic

import android.os.Bundle
import androidx.fragment.app.Fragment

class LanguagePickerFragmentSpecialNavArgs1(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
