/*
 * State reducer that turns a protected-code error into a Success holding MixtapePasswordRequired,
 * built from the error's joinCode and id.
 */
package com.zenbelor.core.home.viewModel

import codevalidation.CodeValidationState
import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.VanityTokenExceptions
import com.zenbelor.model.async.Success

private class OnCodeErrorPasswordRequiredLambda(
    private val error: Throwable
) : Function1<CodeValidationState, CodeValidationState> {
    /**
     * The stored error must be a MixtapeProtectedException; any other throwable makes the casts
     * throw ClassCastException when the reducer runs.
     */
    override fun invoke(setState: CodeValidationState) = setState.copy(Success(
        JoinCodeResult.MixtapePasswordRequired(
            (error as VanityTokenExceptions.MixtapeProtectedException).joinCode,
            (error as VanityTokenExceptions.MixtapeProtectedException).id
        )
    ))
}
