/*
 * Singleton reducer that sets async to an empty Loading and drops any earlier result.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.async.Loading
import state.ViewState

internal object SubmitJoinCodeLoadingState : Function1<ViewState, ViewState> {

    override fun invoke(viewState: ViewState): ViewState = viewState.copy(
        async = Loading()
    )

}
