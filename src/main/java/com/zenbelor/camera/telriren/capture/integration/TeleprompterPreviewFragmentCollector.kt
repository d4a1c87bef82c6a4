/*
 * Flow collector that hands each non-null fragment it receives to the capture fragment's fragment
 * host as a preview fragment; null emissions are skipped, and emit just delegates to
 * attachTeleprompterPreview.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector

class TeleprompterPreviewFragmentCollector(
    private val captureFragment: CaptureFragment,
) : FlowCollector<Fragment?> {
    override suspend fun emit(value: Fragment?) {
        attachTeleprompterPreview(value)
    }

    suspend fun attachTeleprompterPreview(fragment: Fragment?) {
        if (fragment != null) {
            captureFragment.fragmentHost
                .showPreviewFragment(fragment)
        }
    }
}
