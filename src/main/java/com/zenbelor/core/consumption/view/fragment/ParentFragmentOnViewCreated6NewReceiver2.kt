/*
 * Adapts the view model's upload progress handler to a (Float, UploadProgressType) callback,
 * forwarding both values unchanged to onUploadProgressChanged.
 */
package com.zenbelor.core.consumption.view.fragment

import com.zenbelor.core.consumption.viewmodel.ParentViewModel
import com.zenbelor.core.recorder.upload.UploadProgressType

internal class ParentFragmentOnViewCreated6NewReceiver2(private val model: ParentViewModel) : (Float, UploadProgressType) -> Unit {
    override fun invoke(p1: Float, p2: UploadProgressType) {
        model.onUploadProgressChanged(p1, p2)
    }
}
