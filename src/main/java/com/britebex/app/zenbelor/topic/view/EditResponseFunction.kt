/*
 * Hands the ResponseV5 to edit to the presenter's onEditClicked, performing no editing or checks
 * of its own.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.model.ResponseV5
import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class EditResponseFunction(private val presenter: TopicPresenter) : (ResponseV5) -> Unit {
    override fun invoke(response: ResponseV5) { presenter.onEditClicked(response) }
}
