/*
 * Error callback that passes every throwable it receives to the view model's onStudentIdError.
 */
package com.zenbelor.core.home.viewModel

internal class StudentIdSubmittedErrorHandler constructor(
    private val model: CodeValidationViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        model.onStudentIdError(throwable)
    }

}
