/*
 * Turns a Unit signal into a request for vanity-token details for the stored code, made through
 * the view model's repository.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.VanityTokenDetails
import io.reactivex.b0_2

private class CheckAndAddMemberInvitedLambda(
    private val model: CodeValidationViewModel,
    private val code: String
) : Function1<Unit, b0_2<out VanityTokenDetails>> {
    /**
     * The Unit input is ignored, and every call passes false and null as the last two arguments.
     */
    override fun invoke(it: Unit) = model.vanityTokenRepository.getVanityTokenDetails(code, false, null)
}
