/*
 * Callback holding a presenter reference; each call triggers the presenter's onBackPressed once.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class BackPressedTask(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onBackPressed() }
}
