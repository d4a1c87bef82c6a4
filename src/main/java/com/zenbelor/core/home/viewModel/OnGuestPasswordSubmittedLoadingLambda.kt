/*
 * State reducer that enters Loading while keeping the current join-code result as the loading
 * value.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.model.async.Loading

private class OnGuestPasswordSubmittedLoadingLambda(private val model: CodeValidationViewModel) : Function1<CodeValidationState, CodeValidationState> {
    /**
     * The kept result is read from the view model's current state value, not from the setState
     * argument.
     */
    override fun invoke(setState: CodeValidationState) = setState.copy(Loading(model.state.value.joinCodeResult()))
}
