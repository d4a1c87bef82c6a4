/*
 * Builds a view-state transform that copies the incoming state with its first value set to Success
 * around a ShortCodeFound result holding the code string unchanged.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.async.Success
import viewstate.ViewState

/**
 * Sets JoinCodeResult.ShortCodeFound for the given code as the view state.
 * @see JoinCodeResult.ShortCodeFound
 */
internal class ShortCodeStateUpdate(
    private val code: String
) : (ViewState) -> ViewState {
    override fun invoke(launchSetState: ViewState): ViewState =
        launchSetState.copy(Success(JoinCodeResult.ShortCodeFound(code)))
}
