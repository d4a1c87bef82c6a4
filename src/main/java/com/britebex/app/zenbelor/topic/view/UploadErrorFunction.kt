/*
 * Hands each upload Throwable to the presenter's onUploadError without catching, wrapping or
 * logging it.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class UploadErrorFunction(private val presenter: TopicPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.onUploadError(error)
    }
}
