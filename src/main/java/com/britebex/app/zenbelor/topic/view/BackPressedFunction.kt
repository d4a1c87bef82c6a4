/*
 * Zero-argument callback that forwards every invocation to the presenter's onBackPressed.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class BackPressedFunction(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onBackPressed() }
}
