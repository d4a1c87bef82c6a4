/*
 * Applies helper modal visibility to the capture fragment. A false value makes the modal view
 * invisible. A true value leaves visibility untouched and only sets the message when the current
 * modal is a toast request.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.view.View
import com.zenbelor.camera.ui.extensions.setMessage
import modal.HelperModalContent

internal class HelperModalVisibilityHandler(private val fragment: CaptureFragment) :
    (Boolean) -> Unit {

    override fun invoke(visibility: Boolean) {
        if (!visibility) {
            fragment.helperModalView.visibility = if (!visibility) View.INVISIBLE else View.VISIBLE
        } else {
            (fragment.captureViewModel.helperModalState.value.helperModal as? HelperModalContent.ToastRequest)?.also {
                fragment.helperModalView.setMessage(it.message)
            }
        }
    }
}
