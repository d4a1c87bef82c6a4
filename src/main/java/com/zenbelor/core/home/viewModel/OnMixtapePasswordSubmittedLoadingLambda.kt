/*
 * State reducer that sets the first property to a Loading with no value, so no earlier result is
 * kept.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.model.async.Loading

private object OnMixtapePasswordSubmittedLoadingLambda : Function1<CodeValidationState, CodeValidationState> {
    override fun invoke(setState: CodeValidationState) = setState.copy(Loading())
}
