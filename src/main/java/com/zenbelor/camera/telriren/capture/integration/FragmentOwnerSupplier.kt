/*
 * Zero-argument function that returns the same fragment on every call.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.fragment.app.Fragment

class FragmentOwnerSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}
