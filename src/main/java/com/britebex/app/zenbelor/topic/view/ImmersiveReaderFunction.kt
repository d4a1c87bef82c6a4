/*
 * Forwards an immersive reader click to the presenter, passing the ResponseV5 through even when it
 * is null, since null is not filtered here.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.model.ResponseV5
import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class ImmersiveReaderFunction(private val presenter: TopicPresenter) : (ResponseV5?) -> Unit {
    override fun invoke(response: ResponseV5?) { presenter.onImmersiveReaderClicked(response) }
}
