/*
 * Runs the presenter's onBackPressed whenever invoked and holds only the presenter reference.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class BackPressedRunner(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onBackPressed() }
}
