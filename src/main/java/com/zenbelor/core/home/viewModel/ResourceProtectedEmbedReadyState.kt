/*
 * Reducer that sets the view state's async value to a successful EmbedReady result for the stored
 * embed details. Copy leaves every other field of the view state unchanged.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.async.Success
import state.ViewState

internal class ResourceProtectedEmbedReadyState(
    private val details: EmbedDetails
) : Function1<ViewState, ViewState> {

    override fun invoke(viewState: ViewState): ViewState = viewState.copy(
        async = Success(
            JoinCodeResult.EmbedReady(details)
        )
    )

}
