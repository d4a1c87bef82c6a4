/*
 * Passes the ResponseV5 chosen for deletion to the presenter's onDeleteResponseClicked; no
 * confirmation or deletion happens here.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.model.ResponseV5
import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class DeleteResponseFunction(private val presenter: TopicPresenter) : (ResponseV5) -> Unit {
    override fun invoke(response: ResponseV5) { presenter.onDeleteResponseClicked(response) }
}
