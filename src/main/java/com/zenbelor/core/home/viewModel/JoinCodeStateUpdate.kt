/*
 * Builds a view-state transform that marks the join code as resolved to vanity token details and
 * carries the guest flag, user data and deep link action along.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.DeepLinkAction
import com.zenbelor.model.IntentAction
import com.zenbelor.model.UserData
import com.zenbelor.model.VanityTokenDetails
import com.zenbelor.model.async.Success
import viewstate.ViewState

/**
 * State update for when the join code resolves to vanity token details
 */
internal class JoinCodeStateUpdate(
    private val results: VanityTokenDetails,
    private val guest: Boolean,
    private val action: IntentAction,
    private val userData: UserData,
    private val deepLinkAction: DeepLinkAction
) : (ViewState) -> ViewState {
    /**
     * Copies the state with Success as its first argument; the record flag is true only when
     * action is IntentAction.RECORD, so any other action gives false.
     */
    override fun invoke(launchSetState: ViewState): ViewState =
        launchSetState.copy(Success(
            JoinCodeResult.VanityTokenFound(
                results,
                guest,
                action == IntentAction.RECORD,
                userData,
                deepLinkAction
            )
        ))
}
