/*
 * State reducer that records an expired code as a Success holding JoinCodeResult.Expired, not as a
 * Fail.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.async.Success

private object OnCodeErrorExpiredLambda : Function1<CodeValidationState, CodeValidationState> {
    override fun invoke(setState: CodeValidationState) = setState.copy(Success(JoinCodeResult.Expired))
}
