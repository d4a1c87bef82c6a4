/*
 * Passes upload progress updates to onUploadProgressChanged on the presenter, keeping the progress
 * value and its UploadProgressType exactly as received, without rounding or range checks.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter
import com.britebex.app.zenbelor.recorder.upload.UploadProgressType

class UploadProgressHandler(private val presenter: TopicPresenter) : (Float, UploadProgressType) -> Unit {
    override fun invoke(progress: Float, type: UploadProgressType) {
        presenter.onUploadProgressChanged(progress, type)
    }
}
