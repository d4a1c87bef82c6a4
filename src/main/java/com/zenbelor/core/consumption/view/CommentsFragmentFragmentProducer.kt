/*
 * Returns the same fragment it was built with on every invocation.
 */
package com.zenbelor.core.consumption.view

import androidx.fragment.app.Fragment

internal class CommentsFragmentFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
