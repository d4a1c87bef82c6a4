/*
 * Reducer that reports a rejected student ID as a successful result, not a Fail, so the entry
 * screen data stays on hand.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.async.Success
import state.ViewState

internal class StudentIdErrorRequired(
    private val existingState: JoinCodeResult.StudentIdRequired
) : Function1<ViewState, ViewState> {

    /**
     * StudentIdRequired is rebuilt with the existing embed details and guest control, and only
     * hasSubmissionError is forced to true.
     */
    override fun invoke(viewState: ViewState): ViewState = viewState.copy(
        async = Success(
            JoinCodeResult.StudentIdRequired(
                embedDetails = existingState.embedDetails,
                guestControl = existingState.guestControl,
                hasSubmissionError = true
            )
        )
    )

}
