/*
 * Error callback that passes any throwable to the view model's onGuestPasswordError.
 */
package com.zenbelor.core.home.viewModel

private class OnGuestPasswordSubmittedErrorHandler(private val viewModel: CodeValidationViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.onGuestPasswordError(error)
    }
}
