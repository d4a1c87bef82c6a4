/*
 * Returns the fragment it was constructed with on every call.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment

class FragmentSupplier1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
