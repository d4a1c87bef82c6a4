/*
 * Returns, as a Function0, the same fragment given at construction on every call.
 */
package com.zenbelor.core.topic.creation

import androidx.fragment.app.Fragment

class ParentFragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Supplies the [Fragment].
     */
    override fun invoke(): Fragment = fragment
}
