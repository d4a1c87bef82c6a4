/*
 * Reducer that publishes a successful SignInRequired result with the stored embed details and
 * guest control. RequestAuthForResourceHandler picks it for PUBLIC and DOMAIN access control.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.GuestControl
import com.zenbelor.model.async.Success
import state.ViewState

internal class RequestAuthSignInState constructor(
    private val details: EmbedDetails,
    private val guestControl: GuestControl
) : Function1<ViewState, ViewState> {

    /**
     * The third argument is passed by position as a constant false.
     */
    override fun invoke(viewState: ViewState): ViewState = viewState.copy(
        async = Success(
            JoinCodeResult.SignInRequired(
                embedDetails = details,
                guestControl = guestControl,
                false
            )
        )
    )

}
