/*
 * State reducer that sets the state's first property to Fail wrapping the stored error; all other
 * properties are copied unchanged.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.model.async.Fail

private class OnCodeErrorFailLambda(private val error: Throwable) : Function1<CodeValidationState, CodeValidationState> {
    override fun invoke(setState: CodeValidationState) = setState.copy(Fail(error))
}
