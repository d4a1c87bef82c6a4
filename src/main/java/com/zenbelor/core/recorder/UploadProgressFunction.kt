/*
 * Function adapter that passes each progress value and its UploadProgressType unchanged to the
 * view model's onUploadProgressChanged.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.recorder.upload.UploadProgressType

class UploadProgressFunction(private val model: RecorderViewModel) : (Float, UploadProgressType) -> Unit {

    override fun invoke(progress: Float, uploadProgressType: UploadProgressType) {
        model.onUploadProgressChanged(progress, uploadProgressType)
    }
}
