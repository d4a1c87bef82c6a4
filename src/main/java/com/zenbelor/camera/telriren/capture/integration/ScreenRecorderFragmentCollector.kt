/*
 * Flow collector that shows each non-null fragment it receives in the capture fragment's fragment
 * host, passing the string "Capture"; null emissions are ignored, and emit just delegates to
 * collectFragment.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector

class ScreenRecorderFragmentCollector(private val captureFragment: CaptureFragment) :
    FlowCollector<Fragment?> {
    override suspend fun emit(value: Fragment?) {
        collectFragment(value)
    }

    suspend fun collectFragment(fragment: Fragment?) {
        if (fragment != null) {
            captureFragment.fragmentHost
                .showFragment(fragment, "Capture")
        }
    }
}
