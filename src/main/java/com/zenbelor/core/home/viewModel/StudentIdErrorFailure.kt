/*
 * Reducer that sets async to Fail with the stored throwable and leaves all other view state fields
 * unchanged.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.async.Fail
import state.ViewState

internal class StudentIdErrorFailure(
    private val throwable: Throwable
) : Function1<ViewState, ViewState> {

    override fun invoke(viewState: ViewState): ViewState = viewState.copy(
        async = Fail(throwable)
    )

}
