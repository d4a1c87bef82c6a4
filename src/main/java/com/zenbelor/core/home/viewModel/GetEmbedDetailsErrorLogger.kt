/*
 * Error callback that passes any throwable from the embed-details request to a_2.e and returns
 * Unit.
 */
package com.zenbelor.core.home.viewModel

import zt.a_2

private object GetEmbedDetailsErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        a_2.e(e)
    }
}
