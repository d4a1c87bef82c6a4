/*
 * Error-recovery function that ignores the throwable it receives and builds its result from the
 * throwable it was given at construction.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.Student
import io.reactivex.b0_2
import io.reactivex.x_2

private class CheckMembershipUponDetectingResourceProtectedExceptionLambda(
    private val throwable: Throwable
) : Function1<Throwable, b0_2<out DataEnvelope<Student>>> {
    // Whatever the membership check failed with, the original error is passed on
    override fun invoke(it: Throwable) = x_2.l(throwable)
}
