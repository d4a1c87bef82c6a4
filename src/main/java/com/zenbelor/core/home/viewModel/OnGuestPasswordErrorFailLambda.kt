/*
 * State reducer that sets the first property to Fail of the stored throwable and keeps every other
 * state field as it is.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.model.async.Fail

private class OnGuestPasswordErrorFailLambda(private val throwable: Throwable) :
    Function1<CodeValidationState, CodeValidationState> {
    override fun invoke(setState: CodeValidationState) = setState.copy(Fail(throwable))
}
