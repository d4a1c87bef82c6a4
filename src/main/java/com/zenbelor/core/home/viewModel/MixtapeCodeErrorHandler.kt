/*
 * Forwards any mixtape code validation error unchanged to the view model's onCodeError.
 */
package com.zenbelor.core.home.viewModel

/**
 * Handles an error with code validation
 */
internal class MixtapeCodeErrorHandler(
    private val viewModel: CodeValidationViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.onCodeError(error)
}
