/*
 * Singleton function object that passes every Throwable it receives straight to q.a.a.d.
 */
package com.britebex.app.zenbelor.qr

object ErrorLogFunction : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) = q.a.a.d(p1)
}
