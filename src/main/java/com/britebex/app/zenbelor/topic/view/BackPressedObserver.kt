/*
 * Calls the presenter's onBackPressed each time it runs, keeping no state between calls.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class BackPressedObserver(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onBackPressed() }
}
