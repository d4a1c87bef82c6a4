/*
 * Returns the same captured fragment instance on every invocation.
 */
package com.zenbelor.core.profile.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
