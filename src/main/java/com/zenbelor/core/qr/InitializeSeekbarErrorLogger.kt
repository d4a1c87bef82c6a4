/*
 * Error handler that passes any Throwable unchanged to zt.a_2.e.
 */
package com.zenbelor.core.qr

object InitializeSeekbarErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        zt.a_2.e(e)
    }
}
