/*
 * Wraps a fragment as a function that always returns it.
 */
package com.zenbelor.core.group.feed

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
