/*
 * Returns the fragment it was built with, the same one on every call.
 */
package com.zenbelor.core.consumption.view

import androidx.fragment.app.Fragment

private class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
