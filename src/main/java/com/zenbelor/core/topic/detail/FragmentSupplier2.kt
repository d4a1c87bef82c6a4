/*
 * Returns its constructor fragment unchanged on every call.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment

class FragmentSupplier2(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
