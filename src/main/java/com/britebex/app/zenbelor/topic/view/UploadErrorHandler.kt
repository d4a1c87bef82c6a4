/*
 * Delivers each upload failure Throwable to the presenter's onUploadError, adding no handling of
 * its own.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class UploadErrorHandler(private val presenter: TopicPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.onUploadError(error)
    }
}
