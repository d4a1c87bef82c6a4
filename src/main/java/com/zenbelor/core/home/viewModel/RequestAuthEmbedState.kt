/*
 * Reducer that publishes a successful EmbedFound result for the stored details.
 * RequestAuthForResourceHandler picks it when the access control type is null.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.async.Success
import state.ViewState

internal class RequestAuthEmbedState constructor(
    private val details: EmbedDetails
) : Function1<ViewState, ViewState> {

    override fun invoke(viewState: ViewState): ViewState = viewState.copy(
        async = Success(
            JoinCodeResult.EmbedFound(details)
        )
    )

}
