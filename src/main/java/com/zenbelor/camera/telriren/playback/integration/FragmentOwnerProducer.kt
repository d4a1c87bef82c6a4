/*
 * Supplies the same fragment it was built with on every call.
 */
package com.zenbelor.camera.telriren.playback.integration

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
