/*
 * Error callback that passes any throwable from password submission to a_2.e and returns Unit.
 */
package com.zenbelor.core.home.viewModel

import zt.a_2

private object OnPasswordSubmittedErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        a_2.e(e)
    }
}
