/*
 * State reducer that records an invalid code as a Success holding JoinCodeResult.Invalid, not as a
 * Fail.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.async.Success

private object OnCodeErrorInvalidLambda : Function1<CodeValidationState, CodeValidationState> {
    override fun invoke(setState: CodeValidationState) = setState.copy(Success(JoinCodeResult.Invalid))
}
