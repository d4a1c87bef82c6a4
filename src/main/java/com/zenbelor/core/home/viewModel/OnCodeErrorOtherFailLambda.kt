/*
 * State reducer that copies the state with its first property set to Fail wrapping the throwable
 * stored at construction.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.model.async.Fail

private class OnCodeErrorOtherFailLambda(private val error: Throwable) : Function1<CodeValidationState, CodeValidationState> {
    override fun invoke(setState: CodeValidationState) = setState.copy(Fail(error))
}
