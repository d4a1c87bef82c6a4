/*
 * Function object that always returns the fragment it was built with.
 */
package com.zenbelor.recorder.core.ui.recorders

import androidx.fragment.app.Fragment

class RecordFragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
