/*
 * State reducer that returns a stored StudentIdRequired result as a Success, with passwordVerified
 * set to true.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.async.Success

private class OnGuestPasswordErrorStudentIdRequiredLambda(
    private val state: JoinCodeResult
) : Function1<CodeValidationState, CodeValidationState> {
    /**
     * The stored result must be StudentIdRequired, or the cast throws; copy keeps all its other
     * fields.
     */
    override fun invoke(setState: CodeValidationState) =
        setState.copy(Success((state as JoinCodeResult.StudentIdRequired).copy(passwordVerified = true)))
}
