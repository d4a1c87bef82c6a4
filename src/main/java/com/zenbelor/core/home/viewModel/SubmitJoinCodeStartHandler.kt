/*
 * Subscribe callback that switches the view state to SubmitJoinCodeLoadingState through
 * launchSetState when a subscription starts.
 */
package com.zenbelor.core.home.viewModel

import io.reactivex.disposables.Disposable

internal class SubmitJoinCodeStartHandler constructor(
    private val model: CodeValidationViewModel
) : Function1<Disposable, Unit> {

    override fun invoke(disposable: Disposable) {
        model.launchSetState(
            SubmitJoinCodeLoadingState
        )
    }

}
