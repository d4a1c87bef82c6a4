/*
 * State reducer that copies the state with its first property set to a Loading built with no
 * value.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.model.async.Loading

private object OnQrScannedLoadingLambda : Function1<CodeValidationState, CodeValidationState> {
    override fun invoke(setState: CodeValidationState) = setState.copy(Loading())
}
