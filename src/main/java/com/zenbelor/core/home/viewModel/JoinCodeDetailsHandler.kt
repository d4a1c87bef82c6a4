/*
 * Handles vanity details resolved from a join code by clearing the code in the view model first,
 * then posting a VanityTokenFound state update.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.DeepLinkAction
import com.zenbelor.model.IntentAction
import com.zenbelor.model.UserData
import com.zenbelor.model.VanityTokenDetails

/**
 * Invoked with the vanity token details resolved from the join code
 */
internal class JoinCodeDetailsHandler(
    private val viewModel: CodeValidationViewModel,
    private val guest: Boolean,
    private val action: IntentAction,
    private val userData: UserData,
    private val deepLinkAction: DeepLinkAction
) : (VanityTokenDetails) -> Unit {
    override fun invoke(viewDetails: VanityTokenDetails) {
        viewModel.clearJoinCode()
        // Passes a transform rather than a finished state, so launchSetState applies it to the
        // state it holds.
        viewModel.launchSetState(JoinCodeStateUpdate(viewDetails, guest, action, userData, deepLinkAction))
    }
}
