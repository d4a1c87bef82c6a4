/*
 * Turns an argument-less call into a call of the presenter's onDetailsClicked.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class DetailsClickedFunction(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onDetailsClicked() }
}
