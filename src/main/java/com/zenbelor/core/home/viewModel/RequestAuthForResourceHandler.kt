/*
 * Callback that receives loaded embed details and pushes one of three reducers through the view
 * model's launchSetState. The access control type fixed at construction picks the reducer.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.AccessControlType
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.GuestControl

internal class RequestAuthForResourceHandler constructor(
    private val accessControl: AccessControlType?,
    private val model: CodeValidationViewModel,
    private val guestControl: GuestControl
) : Function1<EmbedDetails, Unit> {

    override fun invoke(details: EmbedDetails) {
        // For example, STUDENT_ID with some details leads to a StudentIdRequired result that
        // carries both the details and the guest control.
        when (accessControl) {
            // With no access control, the embed is shown directly, and the guest control is not
            // passed on.
            null ->
                model.launchSetState(
                    RequestAuthEmbedState(
                        details
                    )
                )

            AccessControlType.STUDENT_ID ->
                model.launchSetState(
                    RequestAuthStudentIdState(
                        details,
                        guestControl
                    )
                )

            // PUBLIC and DOMAIN share one branch and both lead to a sign-in request.
            AccessControlType.PUBLIC,
            AccessControlType.DOMAIN ->
                model.launchSetState(
                    RequestAuthSignInState(
                        details,
                        guestControl
                    )
                )
        }
    }

}
