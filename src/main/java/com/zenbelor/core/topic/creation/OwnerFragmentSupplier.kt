package com.zenbelor.core.topic.creation

import androidx.fragment.app.Fragment

/**
 * A lambda supplying the [Fragment].
 */
class OwnerFragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Supplies the [Fragment].
     */
    override fun invoke(): Fragment = fragment
}
