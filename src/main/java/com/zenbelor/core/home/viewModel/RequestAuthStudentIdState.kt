/*
 * Reducer that asks for a student ID by publishing a successful StudentIdRequired result.
 * RequestAuthForResourceHandler picks it for STUDENT_ID access control.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.GuestControl
import com.zenbelor.model.async.Success
import state.ViewState

internal class RequestAuthStudentIdState constructor(
    private val details: EmbedDetails,
    private val guestControl: GuestControl
) : Function1<ViewState, ViewState> {

    /**
     * hasSubmissionError starts false here, and StudentIdErrorRequired later rebuilds the same
     * result with it set to true.
     */
    override fun invoke(viewState: ViewState): ViewState = viewState.copy(
        async = Success(
            JoinCodeResult.StudentIdRequired(
                embedDetails = details,
                guestControl = guestControl,
                hasSubmissionError = false
            )
        )
    )

}
