/*
 * Singleton reducer that sets async to a fresh Reset on each call and keeps the rest of the view
 * state.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.async.Reset
import state.ViewState

internal object StudentIdErrorReset : Function1<ViewState, ViewState> {

    override fun invoke(viewState: ViewState): ViewState = viewState.copy(
        async = Reset()
    )

}
