/*
 * Error-resume function that sends every throwable to the view model's handleCodeError and returns
 * that method's single of vanity token details.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.VanityTokenDetails
import io.reactivex.SingleSource

internal class HandleCodeErrorReference constructor(
    private val model: CodeValidationViewModel
) : Function1<Throwable, SingleSource<VanityTokenDetails>> {

    override fun invoke(throwable: Throwable): SingleSource<VanityTokenDetails> =
        model.handleCodeError(throwable)

}
