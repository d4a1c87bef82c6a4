/*
 * Builds a view-state transform that stores a mixtape join as Success with an IdFound result that
 * holds only the mixtape's id.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.MixtapeTokenDetails
import com.zenbelor.model.async.Success
import viewstate.ViewState

internal class MixtapeJoinStateUpdate(
    val results: MixtapeTokenDetails
) : (ViewState) -> ViewState {
    override fun invoke(viewState: ViewState): ViewState {
        return viewState.copy(
            Success(
                JoinCodeResult.IdFound(results.id)
            )
        )
    }
}
