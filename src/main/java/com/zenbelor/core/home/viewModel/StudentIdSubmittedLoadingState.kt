/*
 * Singleton reducer that wraps the current async value in Loading instead of starting an empty
 * Loading.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.async.Loading
import state.ViewState

internal object StudentIdSubmittedLoadingState : Function1<ViewState, ViewState> {

    // Keeps the current result visible while loading
    override fun invoke(viewState: ViewState) = viewState.copy(
        async = Loading(viewState.async())
    )

}
