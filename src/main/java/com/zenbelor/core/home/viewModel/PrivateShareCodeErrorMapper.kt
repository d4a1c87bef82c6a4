/*
 * Hands each error from a private share code lookup to the view model's handleCodeError, which
 * returns a SingleSource of a report.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.Report
import io.reactivex.SingleSource

/**
 * Maps errors with the share code to reports
 */
internal class PrivateShareCodeErrorMapper(
    private val viewModel: CodeValidationViewModel
) : (Throwable) -> SingleSource<Report> {
    override fun invoke(error: Throwable): SingleSource<Report> = viewModel.handleCodeError(error)
}
