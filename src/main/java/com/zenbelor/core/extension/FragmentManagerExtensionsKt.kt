/*
 * Dismisses a dialog fragment found by its tag and reports whether one was found.
 */
package com.zenbelor.core.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.dismissDialogFragmentByTag(tag: String): Boolean {
    val dialogFragment = findFragmentByTag(tag) as? DialogFragment
    dialogFragment?.dismiss()
    // False when no fragment has the tag or the fragment found isn't a DialogFragment.
    return dialogFragment != null
}
