/*
 * State reducer that returns a copy of the state with its first property set to a new Reset; all
 * other properties keep their values.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.model.async.Reset

private object ClearJoinCodeResultLambda : Function1<CodeValidationState, CodeValidationState> {
    override fun invoke(setState: CodeValidationState) = setState.copy(Reset())
}
