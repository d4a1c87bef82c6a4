/*
 * Error-resume function bound to one join code. It passes that code and the throwable to
 * checkMembershipOnError, whose single supplies replacement vanity token details.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.VanityTokenDetails
import io.reactivex.SingleSource

internal class SubmitJoinCodeErrorHandler constructor(
    private val model: CodeValidationViewModel,
    private val code: String
) : Function1<Throwable, SingleSource<out VanityTokenDetails>> {

    override fun invoke(throwable: Throwable): SingleSource<out VanityTokenDetails> =
        model.checkMembershipOnError(code, throwable)

}
