/*
 * Relays upload progress reports to the presenter, passing the Float progress and its
 * UploadProgressType through unchanged and in the same order, with no clamping or filtering.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter
import com.britebex.app.zenbelor.recorder.upload.UploadProgressType

class UploadProgressFunction(private val presenter: TopicPresenter) : (Float, UploadProgressType) -> Unit {
    override fun invoke(progress: Float, type: UploadProgressType) {
        presenter.onUploadProgressChanged(progress, type)
    }
}
