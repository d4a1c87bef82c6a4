/*
 * State reducer that turns a MixtapePasswordRequired result into a Success holding IdFound with
 * that result's id.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.async.Success

private class OnPasswordSubmittedIdFoundLambda(
    private val result: JoinCodeResult
) : Function1<CodeValidationState, CodeValidationState> {
    /**
     * The stored result must be MixtapePasswordRequired, or the cast throws ClassCastException
     * when the reducer runs.
     */
    override fun invoke(setState: CodeValidationState) =
        setState.copy(Success(JoinCodeResult.IdFound((result as JoinCodeResult.MixtapePasswordRequired).id)))
}
