/*
 * Error callback that passes any failure from the QR-scan flow to the view model's onCodeError.
 */
package com.zenbelor.core.home.viewModel

private class OnQrScannedErrorHandler(private val viewModel: CodeValidationViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.onCodeError(error)
    }
}
