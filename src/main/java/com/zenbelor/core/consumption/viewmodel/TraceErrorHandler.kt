/*
 * Forwards every throwable it receives to a_2.e and returns that call's result.
 */
package com.zenbelor.core.consumption.viewmodel

import zt.a_2

internal object TraceErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = a_2.e(p1)
}
