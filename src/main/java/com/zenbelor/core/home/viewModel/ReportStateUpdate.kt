/*
 * Copies the incoming state with its first value set to Success(Reported(report)); the report
 * object goes in as received.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.Report
import com.zenbelor.model.async.Success
import viewstate.ViewState

/**
 * Invoked when a report is found relating to the join code, maps it to a JoinCodeResult.Reported view state update.
 * @see JoinCodeResult.Reported
 */
internal class ReportStateUpdate(
    private val report: Report
) : (ViewState) -> ViewState {
    override fun invoke(launchSetState: ViewState): ViewState =
        launchSetState.copy(Success(JoinCodeResult.Reported(report)))
}
